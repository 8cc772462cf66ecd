/*
 * Adds nothing to BaseActivity, a plain screen showing any passed value.
 */
package com.mirorix.youxueba.ui.home;

import com.mirorix.youxueba.base.BaseActivity;

public class ActUploadTest extends BaseActivity {
}
