package com.syravio.home.fragment;

/**
 * "全部未读" tab: the same unread list, events and reload as the "未读" tab.
 */
public class AllUnReadMessageFragment extends UnReadMessageFragment {
}
