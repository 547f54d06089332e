/*
 * A horizontal RecyclerView for home submenu items; each constructor sets the background color and
 * a horizontal LinearLayoutManager. setData compares a JSON string of the list with the last one
 * stored: a new string replaces the adapter's items, while an equal one only refreshes the
 * existing adapter. Touch dispatch decides during each gesture whether the parent may intercept,
 * so horizontal drags stay with this list.
 */
package com.syravio.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.JsonUtils;

import com.syravio.R;
import com.syravio.home.adapter.HomeSubmenuAdapter;

import java.util.List;

public class HomeSubmenuView extends RecyclerView {
  public HomeSubmenuView(Context context) {
    super(context);
    this.setupView(context);
  }

  private void setupView(Context context) {
    this.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_homeSubmenu));

    LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(),
      LinearLayoutManager.HORIZONTAL, false);
    this.setLayoutManager(layoutManager);
  }


  public HomeSubmenuView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.setupView(context);
  }

  public HomeSubmenuView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.setupView(context);
  }


  public String dataKey = "null";
  public HomeSubmenuAdapter adapter;

  public void setData(List items) {
    // Serializing the whole list on each call makes the comparison by content, not by list
    // identity.
    String newDataKey = JsonUtils.toJson(items);
    if (!TextUtils.equals(dataKey, newDataKey)) {
      this.updateAdapter(items);
      dataKey = newDataKey;
    } else if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  public final void updateAdapter(List items) {
    // The adapter is created and attached on the first update only, and reused afterwards.
    if (adapter == null) {
      adapter = new HomeSubmenuAdapter(this.getContext());
      this.setAdapter(adapter);
    }

    this.adapter.setItems(items);
  }

  /**
   * Down position of the current gesture, in view pixels truncated to int.
   */
  public int lastTouchX, lastTouchY;

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Down, up and cancel stop the parent from intercepting. A move that is more vertical than
    // horizontal, measured from the down point, lets the parent intercept again.
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        lastTouchX = (int) ev.getX();
        lastTouchY = (int) ev.getY();
        getParent().requestDisallowInterceptTouchEvent(true);
        break;
      case MotionEvent.ACTION_MOVE:
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        int xm = Math.abs(x - lastTouchX);
        int ym = Math.abs(y - lastTouchY);
        // E.g. a down at (10,10) and a move to (14,30) give 4 < 20, so the parent may take the
        // gesture; equal distances keep it blocked.
        if (xm < ym) {
          getParent().requestDisallowInterceptTouchEvent(false);
        }
        break;
      case MotionEvent.ACTION_UP:
        getParent().requestDisallowInterceptTouchEvent(true);
        break;
      case MotionEvent.ACTION_CANCEL:
        getParent().requestDisallowInterceptTouchEvent(true);
        break;
    }
    return super.dispatchTouchEvent(ev);
  }
}
