/*
 * A vertical LinearLayout holds a text view and a toggle button, found by id after inflation, and
 * clips long text to maxLines with an animated height change. setText or bind marks the view for
 * remeasuring. The next onMeasure measures the full text; only if it has more than maxLines lines
 * does it show the button, clip the text and record the full and clipped heights. A button click
 * flips the flag, stores it per position in a caller-owned SparseBooleanArray, and animates
 * between the current and recorded heights while child touches are intercepted. The per-position
 * state lets recycled list rows restore their state through bind.
 */
package com.syravio.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.syravio.R;

/**
 * 可展开文本框.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
  /**
   * Used when the etv_max_collapsed_lines attribute is absent.
   */
  private static final int DEFAULT_MAX_LINES = 8; //默认显示行数
  private static final int DEFAULT_ANIM_DURATION = 300; //动画时间
  private static final float DEFAULT_ANIM_ALPHA_START = 0.7f; //动画启始值

  public TextView contentView; //文本内容
  public AppCompatTextView toggleView; //展开收起按钮

  /**
   * When true, onMeasure caps the text at maxLines and the button shows expandText; isCollapsed
   * returns its negation.
   */
  public boolean expanded = true; //是否展开
  public String expandText = "全文";//按钮展开文字
  public String collapseText = "收起";//按钮收起文字
  public int maxLines; //设置默认显示的行数
  /**
   * Container height measured with the text clipped; the target when a click sets the flag to
   * true.
   */
  public int collapsedHeight; //收起状态的内容高度
  /**
   * Height of the text alone (lines plus compound padding), without the button.
   */
  public int fullHeight; //文本全文高度（非折叠状态）
  /**
   * Container height minus text height, taken after layout; the animation subtracts it so the
   * text's max height leaves room for the button.
   */
  public int collapseOffset; //折叠状态的内容不可见区域高度

  public int position; //Item position
  /**
   * Owned by the caller and shared across rows; positions never stored read as true.
   */
  public SparseBooleanArray expandStates; //保存折叠与展开状态

  /**
   * Set by setText and cleared at the start of the special measure pass, so the full and clipped
   * heights are recorded once per text.
   */
  public boolean needsRemeasure; //保存重绘状态
  /**
   * True from a click until its animation ends, so children get no touches mid-animation.
   */
  public boolean interceptTouch;

  public int animDuration; //过渡动画时间
  public float animRatio;
  public OnProxyExpandClickListener proxyListener; //代理监听器，收起为true，展开为false
  public OnExpandStateChangeListener stateListener; //状态改变监听器

  //-----------------------------Construct------------------------------
  public ExpandableTextView(Context context) {
    this(context, null);
  }

  public ExpandableTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(attrs); //读取自定义属性
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    readAttributes(attrs);
  }

  public TextView getTv(){
    return contentView;
  }
  public AppCompatTextView getmButton(){
    return toggleView;
  }
  /**
   * 初始化View
   */
  public final void initViews() {
    // Both ids must exist among the inflated children; onFinishInflate calls this, and bind,
    // setText and onClick all use these fields.
    contentView = findViewById(R.id.expandable_text);
    toggleView = findViewById(R.id.expand_collapse);
    toggleView.setText(expanded ? expandText : collapseText);
    toggleView.setOnClickListener(this);
  }

  /**
   * 读取属性
   * @param attrs ...
   */
  public final void readAttributes(AttributeSet attrs) {
    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
    this.maxLines = typedArray.getInt(R.styleable.ExpandableTextView_etv_max_collapsed_lines, DEFAULT_MAX_LINES);
    this.animDuration = typedArray.getInt(R.styleable.ExpandableTextView_etv_anim_duration, DEFAULT_ANIM_DURATION);
    this.animRatio = typedArray.getFloat(R.styleable.ExpandableTextView_etv_anim_alpha_start, DEFAULT_ANIM_ALPHA_START);
    String expendText = typedArray.getString(R.styleable.ExpandableTextView_etv_expand_text);
    String collapseText = typedArray.getString(R.styleable.ExpandableTextView_etv_collapse_text);
    if (expendText != null){
      this.expandText = expendText;
    }
    if (collapseText != null){
      this.collapseText = collapseText;
    }
    typedArray.recycle();
    //只支持垂直方向：子控件垂直排列
    setOrientation(LinearLayout.VERTICAL);
    // Stays hidden until setText receives non-empty text.
    setVisibility(View.GONE);
  }

  //-----------------------------Util-----------------------------------
  public boolean isCollapsed() {
    return !expanded;
  }

  /**
   * getLineTop(lineCount) is the bottom of the last line, to which the compound top and bottom
   * padding is added; e.g. 5 lines of 40px with 8px padding on each side give 216. It needs a
   * layout, so call it only after the TextView has been measured.
   */
  public static int getTextHeight(TextView textView) {
    Layout layout = textView.getLayout();
    int desired = layout.getLineTop(textView.getLineCount());
    int padding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
    return desired + padding;
  }

  //---------------------------- Public API----------------------------
  @Nullable
  public CharSequence getText() {
    if (contentView == null) {
      return "";
    }
    return contentView.getText();
  }

  /**
   * 对于每个可扩展的文本视图，都应该调用此方法。
   * @param text 文本内容
   * @param expandStates 折叠与展开状态
   * @param position Item position
   */
  public void bind(CharSequence text, SparseBooleanArray expandStates, int position) {
    this.expandStates = expandStates;
    this.position = position;
    boolean isExpanded = expandStates.get(position, true);
    // Stops an animation left from a previous row, so its height change does not apply to the new
    // text.
    clearAnimation();
    expanded = isExpanded;
    toggleView.setText(expanded ? expandText : collapseText); //如果给定文本与按钮文本区分，需添加
    setText(text);
    // Undoes a height fixed by an earlier animation; the layout params must exist, so the view
    // needs a parent.
    getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    requestLayout();
  }

  /**
   * 通过首次调用bind初始化切换按钮文本后，可以在ExpandableTextView上调用此方法，以便以编程方式切换内容视图和切换按钮。
   */
  public void toggle() {
    // Goes through onClick, so it does nothing while the button is hidden and defers to the proxy
    // listener if one is set.
    onClick(toggleView);
  }

  //----------------------------Inner class---------------------------

  /**
   * 打开/关闭动画
   */
  public class ExpandAnimation extends Animation {
    public final View target;
    public final int startHeight;
    public final int endHeight;

    public ExpandAnimation(View target, int startHeight, int endHeight) {
      this.target = target;
      this.startHeight = startHeight;
      this.endHeight = endHeight;
      setDuration(animDuration);
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transform) {
      //interpolatedTime 渐变因子介于 0 至 1 之间的值
      int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
      // Continuing the example, a collapseOffset of 40 limits the text to 260px while the
      // container is 300.
      contentView.setMaxHeight(newHeight - collapseOffset);
      Float.compare(animRatio, 1.0f);
      // Changing the layout height every frame is what resizes the view; willChangeBounds
      // returning true declares this.
      target.getLayoutParams().height = newHeight;
      target.requestLayout();
    }

    /**
     * 初始化： 定义动画尺寸等
     * @param width 宽
     * @param height 高
     * @param parentWidth 父宽
     * @param parentHeight 父高
     */
    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
      super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
      return true;
    }
  }

  //-----------------------------监听器---------------------------------
  /**
   * 文本展开、收起时的监听接口
   */
  public interface OnExpandStateChangeListener {
    /**
     * 当文本的收起状态改变时调用。
     * {@link ExpandableTextView#isCollapsed()}可以用来确定文本视图的新状态。
     * @param textView 展开状态发生改变的TextView
     * @param isExpanded The state.
     */
    void onExpandStateChanged(TextView textView, boolean isExpanded);
  }

  public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
    stateListener = listener;
  }

  /**
   * 代理监听器：收起为true，展开为false
   */
  public interface OnProxyExpandClickListener {
    void onProxyClick(boolean isCollapsed);
  }

  public void setOnProxyExpandClickListener(OnProxyExpandClickListener listener) {
    proxyListener = listener;
  }

  //---------------------------Override methods-------------------------
  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    initViews();
  }

  /**
   * 设置方向，只支持垂直方向
   * @param orientation 方向
   */
  @Override
  public void setOrientation(int orientation) {
    if (orientation == LinearLayout.HORIZONTAL) {
      throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
    }
    super.setOrientation(orientation);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    return interceptTouch;
  }

  @Override
  public void onClick(View view) {
    // A hidden button means the text fits within maxLines, so there is nothing to toggle.
    if (toggleView.getVisibility() != VISIBLE) {
      return;
    }
    // The proxy gets the flag before any flip, and no state change or animation follows.
    if (proxyListener != null) {
      proxyListener.onProxyClick(expanded);
      return;
    }
    expanded = !expanded;
    toggleView.setText(expanded ? expandText : collapseText);
    if (expandStates != null) {
      expandStates.put(position, expanded);
    }
    interceptTouch = true;

    ExpandAnimation expandAnimation;
    if (expanded) {
      // The flag is now true: shrink back to the clipped height recorded in onMeasure.
      expandAnimation = new ExpandAnimation(this, getHeight(), collapsedHeight);
    } else {
      // Grow to the full text height plus the non-text part (current height minus text height);
      // e.g. height 300, text 260 and fullHeight 500 give 540.
      expandAnimation = new ExpandAnimation(this, getHeight(),
              fullHeight + getHeight() - contentView.getHeight());
    }

    expandAnimation.setFillAfter(true); //设置图像停在变换后的动画结束状态
    expandAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }
      @Override
      public void onAnimationEnd(Animation animation) {
        clearAnimation();
        interceptTouch = false;
        if (stateListener != null) {
          // The listener receives the negation of the flag after the flip.
          stateListener.onExpandStateChanged(contentView, !expanded);
        }
      }
      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
    // Cancels any animation still running, so the new one starts from the current height.
    clearAnimation();
    startAnimation(expandAnimation);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Without a pending text change, or while GONE, measuring is standard; needsRemeasure then
    // stays set until the view is visible.
    if (!needsRemeasure || getVisibility() == GONE) { //View.GONE隐藏，不占用空间
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }
    needsRemeasure = false;
    //先隐藏按钮，测量完整文本
    toggleView.setVisibility(GONE);

    contentView.setMaxLines(Integer.MAX_VALUE); //默认设置 Integer.MAX_VALUE 行 ，显示所有文本
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // The text fits, so the button stays GONE and the unclipped measurement stands.
    if (contentView.getLineCount() <= maxLines) { //文本行数小于默认显示的行数
      return;
    }

    //文本内容表示为：完整高度.
    fullHeight = getTextHeight(contentView);
    if (expanded) { //如果是展开状态，则初始收起时设置默认的行数
      // Only in the true state is the text clipped; otherwise full height is kept.
      contentView.setMaxLines(maxLines);
    }
    toggleView.setVisibility(VISIBLE);
    //启动元素重新测量
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (expanded) {
      // Posted because getHeight values are valid only after layout, which this measure pass
      // precedes.
      contentView.post(this::computeCollapseOffset);
      collapsedHeight = getMeasuredHeight();
    }
  }

  /**
   * 收起折叠状态的内容不可见区域
   */
  public final void computeCollapseOffset() {
    // E.g. a container of 300 with text of 260 gives 40, the space taken by the button and any
    // padding.
    collapseOffset = getHeight() - contentView.getHeight();
  }

  /**
   * 设置文本内容. A height fixed by an earlier toggle's animation goes back to wrap_content, so
   * the new text is not clipped or padded.
   * @param text Text string.
   */
  public void setText(@Nullable CharSequence text) {
    // Makes the next onMeasure recompute the full and clipped heights for the new text.
    needsRemeasure = true;
    if (getLayoutParams() != null) {
      getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    contentView.setText(text);
    // Null or empty text hides the whole view.
    setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
  }
}
