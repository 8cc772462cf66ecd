/*
 * Adds nothing to BaseActivity, which shows its passed value as text.
 */
package com.mirorix.youxueba.ui.health;

import com.mirorix.youxueba.base.BaseActivity;

public class ActHealth extends BaseActivity {
}
