package com.g365.flashlight;

/**
 * 弹出对话框的一方（SettingAboutClickListener），对话框的按钮监听器 GenericDismissListener 记着它。
 */
interface DialogHost
{
}
