package app.util;

/**
 * ToastUtil.showDialog 的参数：提示文字、模式和位置。
 */
public class DialogConfig {
    public String message;
    public int mode;
    public int gravity;
}
