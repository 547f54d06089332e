package app.common;

/**
 * 进程内的一个整数标记；新进程里是 -1，表示进程被系统重建过，需要回到启动页。
 */
public class IntHolder {
    public static final IntHolder instance = new IntHolder();
    public int value = -1;

    public static IntHolder getInstance() {
        return instance;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
