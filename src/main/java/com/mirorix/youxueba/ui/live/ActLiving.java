/*
 * Adds nothing to BaseActivity; a live room shows as its toString text.
 */
package com.mirorix.youxueba.ui.live;

import com.mirorix.youxueba.base.BaseActivity;

public class ActLiving extends BaseActivity {
}
