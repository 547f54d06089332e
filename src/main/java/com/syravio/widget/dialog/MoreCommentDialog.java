/*
 * Bottom sheet listing the replies to one post, paged through JobApi.loadMoreComments in both
 * directions. Downward pages come from the adapter's load-more module, and earlier pages come from
 * scrolling up near the top or tapping a load row. showReplyDialog sets the post, builds the
 * XPopup once with destroy-on-dismiss off so this instance is reused, shows it and starts a first
 * load. loadComments passes successful bodies to updateComments, which adds synthetic tip rows
 * (hf_id -1 and -2) at the list edges. Reply taps and typed text go out through
 * CommentActionListener, and onDismiss empties the list for the next showing.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.syravio.R;
import com.syravio.home.adapter.MoreCommentsAdapter;
import com.syravio.module.common.DynamicCommentTo;
import com.syravio.module.post.CommentTo;
import com.syravio.module.post.DynamicsTo;
import com.syravio.widget.LoadMoreAdapterView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

import app.common.ClickThrottle;
import app.common.SessionHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.ApiClient;
import app.api.JobApi;

import com.lxj.xpopup.XPopup;

public class MoreCommentDialog extends BottomPopupView {

  public LinearLayoutManager layoutManager;
  public LinearLayout replyLayout;
  public TextView countText;
  public TextView newCommentTip;
  public RecyclerView recyclerView;
  public MoreCommentsAdapter commentAdapter;

  public DynamicsTo dynamics;
  public BasePopupView replyPopup;
  public InputPopup inputPopup;
  public MoreCommentDialog.CommentActionListener listener;
  public MoreCommentsAdapter.OnCommentActionListener itemClickListener;
  /**
   * Scroll mode handed to InputPopup.attach; onCommentClick picks it for each tapped row and
   * onReplyClicked resets it to SmoothScrollBy.
   */
  public InputPopup.ScrollMode inputMode = InputPopup.ScrollMode.SmoothScrollBy;
  public JobApi api;
  /**
   * View of the last tapped comment, passed to InputPopup.attach together with the list.
   */
  public View clickedView;
  /**
   * Written by onScrolled from the sign of the latest dy and read when the scroll state changes,
   * to decide whether to fetch earlier replies.
   */
  public boolean scrollUp = false;

  public MoreCommentDialog(@NonNull Context context) {
    super(context);
    // Created per instance; every request also reads dynamics, so dynamics must be set before any
    // load.
    api = ApiClient.createService(JobApi.class);
  }

  @Override
  public int getImplLayoutId() {
    return R.layout.dialog_recycle_view;
  }

  @Override
  public int getMaxHeight() {
    return (int) (ScreenUtils.getAppScreenHeight() * 0.8);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    countText = findViewById(R.id.repinumber);
    replyLayout = findViewById(R.id.handlerLiner);
    newCommentTip = findViewById(R.id.newCommentTip);
    recyclerView = findViewById(R.id.comment_recycler);
    // On the first show, showReplyDialog has already set dynamics; later shows refresh this count
    // in showReplyDialog's else branch instead.
    if (dynamics != null) {
      countText.setText(dynamics.getHf_num() + " 条回复");
    }
    AppCompatImageView closeIcon = findViewById(R.id.closeIcon);
    commentAdapter = new MoreCommentsAdapter();
    commentAdapter.setListener(new MoreCommentsAdapter.OnCommentActionListener() {
      @Override
      public void onCommentClick(String htId, CommentTo model, View view) {
        // Rows in the last four positions get TranslationY and the others get SmoothScrollBy, e.g.
        // with 20 items index 16 gives 16 > 15 and TranslationY, while index 15 does not; indexOf
        // returns -1 for an unknown model, which falls to SmoothScrollBy.
        inputMode = commentAdapter.getData()
                                  .indexOf(model) > commentAdapter.getItemCount() - 5 ?
          InputPopup.ScrollMode.TranslationY :
          InputPopup.ScrollMode.SmoothScrollBy;
        clickedView = view;
        if (itemClickListener != null) {
          itemClickListener.onCommentClick(htId, model, view);
        }
      }

      @Override
      public void onActionClick(CommentTo model) {
        if (itemClickListener != null) {
          itemClickListener.onActionClick(model);
        }
      }
    });
    layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(commentAdapter);
    // Preloading starts when two items remain, and load-more starts disabled.
    commentAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreAdapterView(false));
    commentAdapter.getLoadMoreModule().setPreLoadNumber(2);
    commentAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
    commentAdapter.getLoadMoreModule().setEnableLoadMore(false);
    // Both loadPrevious and loadNext go to onLoadMoreItemClick, which sends the same
    // earlier-replies request whichever one was tapped.
    commentAdapter.addChildClickViewIds(R.id.loadPrevious, R.id.loadNext);
    commentAdapter.setOnItemChildClickListener(this::onLoadMoreItemClick);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // The local shadows the field and is true only when the last scroll moved upward, the list
        // is idle or being dragged, and the first fully visible row is at position 3 or less, e.g.
        // position 2 qualifies and 4 does not.
        boolean scrollUp =
          MoreCommentDialog.this.scrollUp && (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) &&
            layoutManager.findFirstCompletelyVisibleItemPosition() <= 3;
        // view type 2 marks the "load earlier" item at the top of the list
        boolean needToPrevious =
          commentAdapter.getItemViewType(0) == 2 && (commentAdapter.getLoadMoreStatus() == LoadMoreStatus.Complete ||
            commentAdapter.getLoadMoreStatus() == LoadMoreStatus.Fail);
        // needToPrevious also requires status Complete or Fail, so the Loading status set just
        // below blocks repeat requests until the response arrives, and a Fail lets a later scroll
        // retry.
        if (scrollUp && needToPrevious) {
          Integer hfId = commentAdapter.getSecondHfId();
          commentAdapter.setLoadMoreStatus(LoadMoreStatus.Loading);
          // down 1 makes loadComments treat this as the earlier-replies path, which updateComments
          // receives as isTop.
          loadComments(hfId, 1, 1);
        }
      }

      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A negative dy means the content moved toward the start of the list.
        scrollUp = dy < 0;
      }
    });
    findViewById(R.id.cancel).setOnClickListener(this::onCancelClicked);
    closeIcon.setOnClickListener(this::onCloseClicked);
    replyLayout.setOnClickListener(this::onReplyClicked);
    newCommentTip.setOnClickListener(this::onTipClicked);
  }

  private void onLoadMoreItemClick(BaseQuickAdapter adapter, View v, int pos) {
    Integer hfId = commentAdapter.getSecondHfId();
    commentAdapter.setLoadMoreStatus(LoadMoreStatus.Loading);
    loadComments(hfId, 1, 1);
  }

  private void onCancelClicked(View v) {
    dismiss();
  }

  private void onCloseClicked(View v) {
    dismiss();
  }

  private void onReplyClicked(View v) {
    if (ClickThrottle.isRepeatClick(v)) {
      return;
    }
    if (null != listener) {
      inputMode = InputPopup.ScrollMode.SmoothScrollBy;
      // Sends a null CommentTo with the list as the view, so dynamics must already be set.
      listener.onReplyClick(dynamics.getHt_id(), null, recyclerView);
    }
  }

  private void onTipClicked(View v) {
    if (ClickThrottle.isRepeatClick(v)) {
      return;
    }
    resetAndReload();
  }

  public final void resetAndReload() {
    // Does nothing before onCreate, because the views are not bound yet.
    if (isCreated) {
      commentAdapter.getLoadMoreModule().setEnableLoadMore(false);
      newCommentTip.setVisibility(View.GONE);
      recyclerView.setNestedScrollingEnabled(false);
      // hfId 0 makes this a refresh that replaces the whole list, and down 0 keeps it on the
      // downward path, so the new-reply tip is recomputed from the response.
      loadComments(0, 1, 0);
    }
  }

  @Override
  public void onDismiss() {
    super.onDismiss();
    // Resets the rows, status and tip so the reused instance starts empty when showReplyDialog
    // shows it again.
    commentAdapter.setList(null);
    commentAdapter.setLoadMoreStatus(LoadMoreStatus.Complete);
    commentAdapter.getLoadMoreModule().setEnableLoadMore(false);
    newCommentTip.setVisibility(View.GONE);
    recyclerView.setNestedScrollingEnabled(true);
  }

  public void setListener(MoreCommentDialog.CommentActionListener listener) {
    this.listener = listener;
  }

  public void setOnItemClickListening(MoreCommentsAdapter.OnCommentActionListener listener) {
    this.itemClickListener = listener;
  }

  public final void loadComments(Integer hfId, Integer down, Integer top) {
    // Only down == 1 counts as the earlier-replies request, and null or 0 take the downward path;
    // the null test comes first because comparing a null Integer with 1 would throw on unboxing.
    final boolean isLoadingMore = down != null && down == 1;
    api.loadMoreComments(dynamics.getHt_id(), dynamics.getHf_num(), hfId, down, top)
       .enqueue(new Callback<DynamicCommentTo<List<CommentTo>>>() {
         @Override
         public void onFailure(Call<DynamicCommentTo<List<CommentTo>>> call, Throwable t) {
           // Failures that arrive after dismiss or before creation are ignored; an earlier-replies
           // failure sets Fail so the scroll listener can try again.
           if (isShow() && isCreated && recyclerView != null) {
             if (isLoadingMore) {
               commentAdapter.setLoadMoreStatus(LoadMoreStatus.Fail);
             } else {
               commentAdapter.getLoadMoreModule()
                             .loadMoreFail();
             }
           }
         }

         @Override
         public void onResponse(Call<DynamicCommentTo<List<CommentTo>>> call, Response<DynamicCommentTo<List<CommentTo>>> response) {
           if (isShow() && isCreated) {
             if (response.body() != null &&
               response.body()
                       .getCode() == 200) {
               // Only downward loads update the new-reply tip.
               if (null != newCommentTip && !isLoadingMore) {
                 newCommentTip.setVisibility(response.body()
                                                     .showNew() ?
                   View.VISIBLE :
                   View.GONE);
               }
               // An hfId of null or 0 means a fresh list; any other id adds rows next to the
               // current ones.
               boolean isRefresh =
                 hfId == null || hfId == 0;
               updateComments(isRefresh, isLoadingMore, response.body());
             } else {
               if (isLoadingMore) {
                 commentAdapter.setLoadMoreStatus(LoadMoreStatus.Fail);
               } else {
                 commentAdapter.getLoadMoreModule()
                               .loadMoreFail();
               }
             }
           }
         }
       });

  }

  /**
   * isTop true prepends earlier replies and false appends later ones. A page shorter than pagesize
   * means that direction is exhausted, e.g. pagesize 10 with 7 rows sets showFooter and puts the
   * top tip row first, while 10 rows put the createTopEndItem row first instead.
   */
  public final void updateComments(boolean isRefresh, boolean isTop, DynamicCommentTo<List<CommentTo>> body) {
    List<CommentTo> data = body.getData();
    if (data == null) {
      data = new ArrayList<>();
    }
    boolean showFooter = data.size() < body.getPagesize();
    if (isTop) {
      // 顶部加载
      if (showFooter) {
        data.add(0, createTipItem("已到顶部"));
      } else {
        data.add(0, createTopEndItem());
      }
      if (isRefresh) {
        data.add(createTipItem("已到底部"));
        commentAdapter.setList(data);
        commentAdapter.getLoadMoreModule()
                      .setEnableLoadMore(false);
        recyclerView.smoothScrollToPosition(data.size());
      } else {
        // Drops the current leading view-type-2 row before prepending, because the new page starts
        // with its own leading row.
        if (commentAdapter.getItemViewType(0) == 2) {
          commentAdapter.removeAt(0);
        }
        commentAdapter.addData(0, data);
      }
      if (showFooter) {
        commentAdapter.setLoadMoreStatus(LoadMoreStatus.End);
      } else {
        commentAdapter.setLoadMoreStatus(LoadMoreStatus.Complete);
      }
    } else {
      if (showFooter) {
        // Reaching the bottom hides the new-reply tip and adds the bottom tip row.
        newCommentTip.setVisibility(View.GONE);
        data.add(createTipItem("已到底部"));
      }
      if (isRefresh) {
        commentAdapter.setList(data);
      } else {
        commentAdapter.addData(data);
      }
      if (showFooter) {
        commentAdapter.getLoadMoreModule()
                      .loadMoreEnd();
      } else {
        commentAdapter.getLoadMoreModule()
                      .loadMoreComplete();
      }
    }


  }

  /**
   * Synthetic row marked by hf_id -1, carrying the tip text in hfcontent.
   */
  public final CommentTo createTipItem(String tip) {
    CommentTo commentTo = new CommentTo();
    commentTo.setHf_id(-1);
    commentTo.setHfcontent(tip);
    return commentTo;
  }

  /**
   * Synthetic row marked by hf_id -2, with no text.
   */
  public final CommentTo createTopEndItem() {
    CommentTo commentTo = new CommentTo();
    commentTo.setHf_id(-2);
    return commentTo;
  }

  /**
   * Continues downward from the adapter's last id; null down and top keep loadComments on the
   * downward path.
   */
  public final void loadMore() {
    Integer hfId = commentAdapter.getLastHfId();
    loadComments(hfId, null, null);
  }

  /**
   * Ignored while hidden; e.g. rows [c1, c2, tip] put the new comment at index 2, ahead of the
   * tip.
   */
  public void addComment(CommentTo comment) {
    if (isShow()) {
      updateCommentCount(1);
      // insert before a trailing tip item, otherwise append
      if (commentAdapter.getData()
                        .size() > 0 &&
        commentAdapter.getItemViewType(commentAdapter.getData()
                                                     .size() - 1) != 0) {
        commentAdapter.addData(commentAdapter.getData()
                                             .size() - 1, comment);
      } else {
        commentAdapter.addData(comment);
      }
    }
  }

  public void removeComment(CommentTo comment) {
    if (isShow()) {
      // The count drops only when the adapter finds the id, so removing an absent comment changes
      // nothing.
      if (null != commentAdapter.findCommentById(String.valueOf(comment.getHf_id()))) {
        updateCommentCount(-1);
        commentAdapter.remove(comment);
      }
    }
  }

  /**
   * Adds count to the text hf_num, where an unparsable value counts as 0, e.g. "12" with +1
   * becomes "13"; the input text is also cleared.
   */
  public final void updateCommentCount(int count) {
    if (countText != null) {
      if (dynamics != null) {
        int number = 0;
        try {
          number = Integer.parseInt(dynamics.getHf_num());
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
        if (inputPopup != null) {
          inputPopup.setText("");
        }
        dynamics.setHf_num((number + count) + "");

        countText.setText(dynamics.getHf_num() + " 条留言");
      }
    }
  }

  /**
   * Created once on first use, so the same input popup and its listener serve every later show.
   */
  public final void ensureInputPopup() {
    if (inputPopup == null) {
      inputPopup = new InputPopup(getContext());
      inputPopup.setListener(this::onInputSubmitted);
    }
  }

  public final void onInputSubmitted(Editable text) {
    if (listener != null) {
      listener.onInputSend(dynamics.getHt_id(), text.toString());
    }
  }

  /**
   * Opens the input only when the dialog is both showing and created, using the mode and view from
   * the last tap; the return value reports only whether it is showing.
   */
  public boolean showInput(String defaultText) {
    if (isShow() && isCreated) {
      ensureInputPopup();
      inputPopup.setHint(defaultText);
      inputPopup.attach(inputMode, recyclerView, clickedView);
      inputPopup.showPopup(dynamics.getHt_id());
    }
    return isShow();
  }

  /**
   * The popup is built once with destroy-on-dismiss off, so this instance and its views outlive
   * dismiss, and back presses and outside taps do not close it.
   */
  public void showReplyDialog(DynamicsTo dynamics) {
    this.dynamics = dynamics;
    if (replyPopup == null) {
      replyPopup = new XPopup.Builder(getContext()).isDarkTheme(SessionHelper.isDarkMode())
                                            .navigationBarColor(ContextCompat.getColor(getContext(), R.color.newAppColor))
                                            .isDestroyOnDismiss(Boolean.FALSE)
                                            .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                                            .asCustom(this);
    } else {
      if (countText != null) {
        countText.setText(dynamics.getHf_num() + " 条回复");
      }
    }
    replyPopup.show();
    // hfId 0 with a null down is a downward refresh that replaces the list.
    loadComments(0, null, null);
  }

  /**
   * Callbacks to the host for a reply tap and for text to send, each keyed by the post id.
   */
  public interface CommentActionListener {

    void onReplyClick(String dynamicId, CommentTo commentTo, View view);

    void onInputSend(String dynamicId, String content);
  }
}
