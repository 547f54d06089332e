package com.syravio.im;

/**
 * 系统会话的会话处理器: RongImManager 把它设给 SYSTEM 类型, 系统会话按单聊的方式处理未读,
 * 不另加行为。
 */
public class PrivateUnreadProcessor {
}
