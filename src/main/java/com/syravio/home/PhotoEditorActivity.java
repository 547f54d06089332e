/*
 * Hosts an image editor screen in which the user paints, erases, adds coloured text and picks
 * shape type, size and opacity over an image, then either sends the result or crops it. onCreate
 * reads the intent extras, builds the views and the PhotoEditor, and then wires the listeners. The
 * tool controls stay hidden until Glide finishes loading the image, and at that point a default
 * brush is applied. The shared shapeBuilder collects colour, size, opacity and type, and each
 * change is pushed to the editor through editor.setShape. Saving writes a PNG file and then either
 * broadcasts its path or sends it into a conversation; cropping saves a temporary file, runs UCrop
 * and reloads the result in onActivityResult.
 */
package com.syravio.home;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ConvertUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PathUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityPhotoEditorBinding;
import com.syravio.home.adapter.SelectColorAdapter;
import com.yalantis.ucrop.UCrop;

import app.common.FilePathUtils;
import app.common.MediaPickerHelper;

import com.bumptech.glide.load.engine.GlideException;

import io.rong.imkit.manager.SendImageManager;
import io.rong.imkit.picture.broadcast.BroadcastManager;
import io.rong.imkit.picture.config.PictureMimeType;
import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.ViewType;
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder;
import ja.burhanrashid52.photoeditor.shape.ShapeType;

import java.io.File;
import java.util.Locale;

import com.bumptech.glide.load.DataSource;

import com.lxj.xpopup.XPopup;

import com.bumptech.glide.request.RequestListener;

import ui.slideback.SlideDirection;

import timber.log.Timber;

/**
 * <pre>
 *     desc   : 图片编辑画板，可以写字涂鸦等功能
 * </pre>
 */
public class PhotoEditorActivity extends BaseActivity {

    /**
     * Static forwarders like this one and the five below let the anonymous callbacks reach
     * instance members; each one only delegates to the activity passed in.
     */
    public static void selectDefaultBrush(PhotoEditorActivity activity) {
        activity.applyDefaultStyle();
    }

    public static ActivityPhotoEditorBinding getBinding(PhotoEditorActivity activity) {
        return activity.binding;
    }

    public static void updateControlsHidden(PhotoEditorActivity activity, boolean hidden) {
        activity.setControlsHidden(hidden);
    }

    public static void handleSavedPath(PhotoEditorActivity activity, String path) {
        activity.cropImage(path);
    }

    public static String getTargetId(PhotoEditorActivity activity) {
        return activity.targetId;
    }

    public static Conversation.ConversationType getConversationType(PhotoEditorActivity activity) {
        return activity.conversationType;
    }

    /**
     * A non-static inner class: toast and finish go through the explicit activity field, but
     * targetId and conversationType are read from the enclosing instance. Both refer to the same
     * screen only when it is built with this, as onSaveClicked does.
     */
    public class SaveCallback implements PhotoEditor.OnSaveListener {

        public final PhotoEditorActivity activity;

        public SaveCallback(PhotoEditorActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure(Exception e) {
            // The screen stays open after a failure, so the user can press save again.
            activity.showToast("图片保存失败，无法发送，请重试！");
        }

        @Override
        public void onSuccess(String path) {
            // With no conversation target the edited file is not sent. Its path goes out in a
            // local broadcast under the "editPath" extra.
            if (TextUtils.isEmpty(getTargetId(PhotoEditorActivity.this))) {
                Bundle bundle = new Bundle();
                bundle.putString("editPath", path);

                BroadcastManager.getInstance(activity)
                        .action("com.luck.picture.lib.action.preview.edit")
                        .extras(bundle)
                        .broadcast();
            } else {
                // Wraps the saved PNG as a LocalMedia and sends it to the conversation. This
                // relies on conversationType being set whenever targetId is, which
                // launchForConversation guarantees.
                LocalMedia media = new LocalMedia();
                media.setMimeType(PictureMimeType.ofPNG());
                media.setPath(path);
                ConversationIdentifier conversationIdentifier = new ConversationIdentifier(getConversationType(PhotoEditorActivity.this), getTargetId(PhotoEditorActivity.this));
                SendImageManager.getInstance().sendImage(conversationIdentifier, media, true);
                // 私聊时发送输入状态
                if (getConversationType(PhotoEditorActivity.this).equals(Conversation.ConversationType.PRIVATE)) {
                    RongIMClient.getInstance().sendTypingStatus(
                            getConversationType(PhotoEditorActivity.this), getTargetId(PhotoEditorActivity.this), "RC:ImgMsg");
                }

            }
            // Both branches close the editor, and the overridden finish suppresses the exit
            // animation.
            activity.finish();
        }
    }

    /**
     * 输出的路径 裁剪的路径
     */
    public String outputPath;

    /**
     * 图片路径
     */
    public String imgUrl;

    /**
     * When empty or null, saving broadcasts the path instead of sending a message, and initView
     * relabels the done button.
     */
    public String targetId;
    /**
     * An optional preferred output folder; createOutputPath nulls it out if it is not a writable
     * directory.
     */
    public String saveDirectory;

    /**
     * Stays null when the launch intent carries no conversationType extra.
     */
    public Conversation.ConversationType conversationType;

    /**
     * The editor is created in initView. shapeBuilder is the single source of the current colour
     * (alpha included), size and shape type for the brush, the text and the shape menu.
     */
    public PhotoEditor editor;
    public ShapeBuilder shapeBuilder;
    public SelectColorAdapter colorAdapter;

    public ActivityPhotoEditorBinding binding;

    /**
     * 获取传递的参数
     */
    private void initData() {
        imgUrl = getIntent().getStringExtra("imgUrl");
        targetId = getIntent().getStringExtra("targetId");
        saveDirectory = getIntent().getStringExtra("saveDirectory");
        String type = getIntent().getStringExtra("conversationType");
        if (!TextUtils.isEmpty(type)) {
            // launchForConversation lower-cases the type name, and upper-casing it with a fixed
            // locale turns it back into a constant name; for example "private" becomes PRIVATE.
            // valueOf throws for a name that matches no constant.
            conversationType = Conversation.ConversationType.valueOf(type.toUpperCase(Locale.US));
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Tools start hidden so that nothing can be drawn before the image exists; onResourceReady
        // reveals them.
        setControlsHidden(true);

        colorAdapter = new SelectColorAdapter();
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this, 0, 0);
        manager.setJustifyContent(4);
        binding.brimgRv.setLayoutManager(manager);
        binding.brimgRv.setAdapter(colorAdapter);

        // Without a target the result goes back to the caller rather than into a chat, so the
        // button reads "完成" (done).
        if (TextUtils.isEmpty(targetId)) {
            binding.brtxtTv.setText("完成");
        }
        editor = new PhotoEditor.Builder(this, binding.brVin)
                .setPinchTextScalable(true)
                .setClipSourceImage(true)
                .build();

        shapeBuilder = new ShapeBuilder();

        // 键盘高度变化时移动颜色列表
        KeyboardUtils.registerSoftInputChangedListener(this, this::onKeyboardHeightChanged);

        // The image loads straight into the editor's source view. On failure the screen shows a
        // toast and closes. On success it shows the controls and selects the default brush.
        // Returning false lets Glide go on to set the resource or error on the target as usual.
        Glide.with(this).load(imgUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                showToast("图片加载错误！");
                finish();
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                updateControlsHidden(PhotoEditorActivity.this, false);
                selectDefaultBrush(PhotoEditorActivity.this);
                return false;
            }
        }).into(binding.brVin.getSource());
    }

    @Nullable
    @Override
    public SlideDirection slideBackDirection() {
        // Swipe-to-go-back is turned off so that drawing strokes cannot dismiss the screen.
        return SlideDirection.NO;
    }

    @Override
    public boolean isSupportSlideBack() {
        return false;
    }

    /**
     * 初始化监听器
     */
    public final void initListener() {
        setupEditorListener();

        // This button shares the discard-confirmation dialog with the back key by calling
        // doOnBackPressed.
        binding.brSaveTv.setOnClickListener(this::onBackClicked);

        // 裁剪按钮
        binding.brmoreTv.setOnClickListener(this::onSubmitClicked);
        // 完成按钮
        binding.brtxtTv.setOnClickListener(this::onSaveClicked);

        // 涂鸦
        binding.brImgiv.setOnClickListener(this::onBrushClicked);
        // 橡皮
        binding.brBrushtxtiv.setOnClickListener(this::onEraserClicked);

        // 颜色监听
        colorAdapter.setOnItemClickListener(color -> onColorSelected((Integer) color));

        // 撤销
        binding.brUndoTv.setOnClickListener(this::onUndoClicked);
        // 重做
        binding.brTextTv.setOnClickListener(this::onRedoClicked);

        // 添加文本
        binding.brBrushtxttv.setOnClickListener(this::onTextClicked);
        // An empty listener makes the text overlay clickable, so taps on it are consumed instead
        // of reaching the canvas beneath.
        binding.brAddvieh.getRoot().setOnClickListener(v -> {
        });
        // 文本取消
        binding.brAddvieh.firstText.setOnClickListener(this::onTextCancelled);
        // 文本添加
        binding.brAddvieh.secondText.setOnClickListener(this::onTextConfirmed);

        // 展开形状工具
        binding.brSaveIv.setOnClickListener(this::onShapeMenuOpened);
        // 关闭形状工具
        binding.brBrushsetvieh.textOne.setOnClickListener(this::onShapeMenuClosed);
        // 确定形状工具，这里是真正生效的时候
        binding.brBrushsetvieh.textTwo.setOnClickListener(this::onShapeConfirmed);

        // Both seek bars only mirror their progress into the labels. Nothing reaches the editor
        // until onShapeConfirmed reads them.
        binding.brBrushsetvieh.seekBarFirst.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                getBinding(PhotoEditorActivity.this).brBrushsetvieh.textFour.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The second bar's progress is later used as the alpha component (0–255) in applyOpacity.
        binding.brBrushsetvieh.seekBarSecond.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                getBinding(PhotoEditorActivity.this).brBrushsetvieh.textFive.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // 重置形状工具
        binding.brBrushsetvieh.textThree.setOnClickListener(this::onResetShapeClicked);
        // As with the text overlay, this swallows taps so they do not fall through to the canvas.
        binding.brBrushsetvieh.getRoot().setOnClickListener(v -> {
        });
    }

    /**
     * 设置编辑监听
     */
    public final void setupEditorListener() {
        // Only the start and stop callbacks do anything: the controls hide while an added view is
        // being moved and reappear when it is released.
        editor.setOnPhotoEditorListener(new OnPhotoEditorListener() {
            @Override
            public void onEditTextChangeListener(View rootView, String text, int colorCode) {
            }

            @Override
            public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
            }

            @Override
            public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {

            }

            @Override
            public void onStartViewChangeListener(ViewType viewType) {
                updateControlsHidden(PhotoEditorActivity.this, true);
            }

            @Override
            public void onStopViewChangeListener(ViewType viewType) {
                updateControlsHidden(PhotoEditorActivity.this, false);
            }

            @Override
            public void onTouchSourceImage(MotionEvent event) {
            }
        });
    }

    // ==================== 事件处理 ====================

    public final void onBackClicked(View v) {
        doOnBackPressed();
    }

    @Override
    public void doOnBackPressed() {
        // The dialog cannot be dismissed by touching outside it. Confirming closes the editor
        // without saving, and the cancel action does nothing.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .isDarkTheme(isDarkThemeMode())
                .asConfirm(
                        "是否确定放弃本次编辑？",
                        null,
                        this::finishEditing, () -> {
                        }
                ).show();
    }

    public final void finishEditing() {
        finish();
    }

    public final void onSubmitClicked(View v) {
        // This button crops the image rather than sending it; the crop runs on a flattened copy,
        // see saveEditedImage.
        saveEditedImage();
    }

    public final void onSaveClicked(View v) {
        // The file is created before PhotoEditor writes to it. SaveCallback then chooses between
        // broadcasting and sending, and closes the screen.
        String path = createOutputPath();
        FileUtils.createOrExistsFile(path);
        editor.saveAsFile(path, new SaveCallback(this));
    }

    public final void onBrushClicked(View v) {
        // When the eraser is active, pressing the brush always returns to drawing instead of
        // toggling it off.
        if (binding.brBrushtxtiv.isSelected()) {
            setBrushMode(true);
            return;
        }

        // Otherwise the button toggles. A current mode of true gives false, so the brush turns
        // off. A mode of false or null gives true, so the brush turns on.
        Boolean brushOpen = Boolean.FALSE.equals(editor.getBrushDrawableMode());
        setBrushMode(brushOpen);
    }

    /**
     * The colour list is hidden because colours do not apply to erasing.
     */
    public final void onEraserClicked(View v) {
        binding.brImgiv.setSelected(false);
        binding.brBrushtxtiv.setSelected(true);
        binding.brimgRv.setVisibility(View.GONE);
        editor.brushEraser();
    }

    public final void onColorSelected(Integer color) {
        applyShapeColor(color);
    }

    public final void onUndoClicked(View v) {
        editor.undo();
    }

    public final void onRedoClicked(View v) {
        editor.redo();
    }

    public final void onTextClicked(View v) {
        // Brush mode is turned off so that touches do not draw while text is typed. The input is
        // tinted with the current shape colour, including its alpha.
        setBrushMode(false);

        binding.brimgRv.setVisibility(View.VISIBLE);
        binding.brAddvieh.editText.setTextColor(shapeBuilder.getShapeColor());
        binding.brAddvieh.editText.setHintTextColor(shapeBuilder.getShapeColor());
        binding.brAddvieh.getRoot().setVisibility(View.VISIBLE);
        binding.brAddvieh.editText.requestFocus();
        KeyboardUtils.showSoftInput(binding.brAddvieh.editText);
    }

    public final void onTextCancelled(View v) {
        KeyboardUtils.hideSoftInput(binding.brAddvieh.editText);
        binding.brAddvieh.getRoot().setVisibility(View.GONE);
        binding.brimgRv.setVisibility(View.GONE);
        KeyboardUtils.hideSoftInput(binding.brAddvieh.editText);
    }

    public final void onTextConfirmed(View v) {
        String text = binding.brAddvieh.editText.getText().toString();
        // Empty input is refused and the overlay stays open.
        if (TextUtils.isEmpty(text)) {
            showToast("请输入内容！");
            return;
        }
        KeyboardUtils.hideSoftInput(binding.brAddvieh.editText);
        binding.brimgRv.setVisibility(View.GONE);
        binding.brAddvieh.getRoot().setVisibility(View.GONE);
        // The field is cleared for the next entry before the text is added in the shape colour.
        binding.brAddvieh.editText.setText("");
        editor.addText(text, shapeBuilder.getShapeColor());
    }

    public final void onShapeMenuOpened(View v) {
        binding.brBrushsetvieh.getRoot().setVisibility(View.VISIBLE);
    }

    public final void onShapeMenuClosed(View v) {
        binding.brBrushsetvieh.getRoot().setVisibility(View.GONE);
    }

    public final void onShapeConfirmed(View v) {
        // If no radio button matches, the previous shape type is kept.
        int checkedId = binding.brBrushsetvieh.radioGroup.getCheckedRadioButtonId();

        if (checkedId == R.id.brushRadioButton) {
            shapeBuilder.withShapeType(ShapeType.Brush.INSTANCE);
        } else if (checkedId == R.id.ovalRadioButton) {
            shapeBuilder.withShapeType(ShapeType.Oval.INSTANCE);
        } else if (checkedId == R.id.lineRadioButton) {
            shapeBuilder.withShapeType(ShapeType.Line.INSTANCE);
        } else if (checkedId == R.id.rectRadioButton) {
            shapeBuilder.withShapeType(ShapeType.Rectangle.INSTANCE);
        }

        // Size and opacity are stored first. applyOpacity then folds the opacity into the colour,
        // and only after that is the shape pushed to the editor.
        shapeBuilder.withShapeSize(binding.brBrushsetvieh.seekBarFirst.getProgress());
        shapeBuilder.withShapeOpacity(binding.brBrushsetvieh.seekBarSecond.getProgress());
        applyOpacity();
        editor.setShape(shapeBuilder);
        Timber.e("getShapeOpacity:" + shapeBuilder.getShapeOpacity());
        binding.brBrushsetvieh.getRoot().setVisibility(View.GONE);
    }

    public final void onResetShapeClicked(View v) {
        binding.brBrushsetvieh.radioFirst.setChecked(true);
        // These values reset only the controls: size 14 matches applyDefaultStyle, and 255 is full
        // opacity. They take effect only after confirming.
        binding.brBrushsetvieh.seekBarFirst.setProgress(14);
        binding.brBrushsetvieh.seekBarSecond.setProgress(255);
    }

    public final void onKeyboardHeightChanged(int height) {
        if (height > 0) {
            // Lifts the colour list by the keyboard height minus 40dp. For example, with a 300px
            // keyboard and 40dp equal to 120px, translationY becomes −180.
            binding.brimgRv.animate().translationY(ConvertUtils.dp2px(40.0F) - height);
        } else {
            binding.brimgRv.animate().translationY(0);
        }
    }

    /**
     * Besides setting the editor mode, this clears the eraser selection, and it shows the shape
     * button and the colour list only while the brush is on.
     */
    public final void setBrushMode(Boolean enabled) {
        editor.setBrushDrawingMode(enabled);
        binding.brImgiv.setSelected(enabled);
        binding.brBrushtxtiv.setSelected(false);

        if (enabled) {
            binding.brSaveIv.setVisibility(View.VISIBLE);
            binding.brimgRv.setVisibility(View.VISIBLE);
        } else {
            binding.brSaveIv.setVisibility(View.GONE);
            binding.brimgRv.setVisibility(View.GONE);
        }
    }

    /**
     * The colour list follows the toolbar only when the brush is selected, so showing controls in
     * eraser or text mode does not bring it back.
     */
    public final void setControlsHidden(boolean hidden) {
        binding.brFrapliggro.setVisibility(hidden ? View.GONE : View.VISIBLE);
        if (binding.brImgiv.isSelected()) {
            binding.brimgRv.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    public final void saveEditedImage() {
        // The edits are saved to a timestamped temporary PNG in the external Pictures folder, and
        // on success that flattened file goes to cropImage.
        String tempPath = createTempPath();
        FileUtils.createOrExistsFile(tempPath);
        editor.saveAsFile(tempPath, new PhotoEditor.OnSaveListener() {
            @Override
            public void onFailure(Exception e) {
                showToast("涂鸦图片保存失败，无法裁剪，请重试！");
            }

            @Override
            public void onSuccess(String imagePath) {
                handleSavedPath(PhotoEditorActivity.this, imagePath);
            }
        });
    }

    /**
     * The alpha is reapplied after the colour is set, so picking a colour keeps the chosen
     * opacity; for example 0xffff545a with progress 128 becomes 0x80ff545a. The text field
     * receives the colour without that alpha.
     */
    public final void applyShapeColor(int color) {
        shapeBuilder.withShapeColor(color);
        applyOpacity();
        editor.setShape(shapeBuilder);
        binding.brAddvieh.editText.setTextColor(color);
        binding.brAddvieh.editText.setHintTextColor(color);
    }

    public final void applyOpacity() {
        // ColorUtils.setAlphaComponent throws for an alpha outside 0–255.
        int alpha = binding.brBrushsetvieh.seekBarSecond.getProgress();
        int colorAlpha = ColorUtils.setAlphaComponent(shapeBuilder.getShapeColor(), alpha);
        shapeBuilder.withShapeColor(colorAlpha);
    }

    /**
     * Launches the editor for sending into a chat. The type travels as its lower-cased name, and
     * the open animation is removed when the caller is an Activity.
     */
    public static void launchForConversation(Context context, String targetId, Conversation.ConversationType type, String imagePath) {
        Intent intent = new Intent(context, PhotoEditorActivity.class);
        intent.putExtra("imgUrl", imagePath);
        intent.putExtra("targetId", targetId);
        intent.putExtra("conversationType", type.getName().toLowerCase(Locale.US));
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * Launches without a conversation target, so saving broadcasts the path; directory becomes the
     * preferred output folder.
     */
    public static void launchWithDirectory(Context context, String imagePath, String directory) {
        Intent intent = new Intent(context, PhotoEditorActivity.class);
        intent.putExtra("imgUrl", imagePath);
        intent.putExtra("saveDirectory", directory);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    @Override
    public void finish() {
        // Every way of closing the editor, including SaveCallback and load failure, skips the exit
        // animation.
        super.finish();
        overridePendingTransition(0, 0);
    }

    public final String createTempPath() {
        // Each call yields a new name, for example ".../Pictures/JY_temp_<millis>.png", so earlier
        // temporary files are never overwritten.
        String appPath = PathUtils.getExternalStoragePath() + "/Pictures/";
        return appPath + "JY_temp_" + System.currentTimeMillis() + ".png";
    }

    public final String createOutputPath() {
        String directory;

        // saveDirectory is used only if it exists, is a directory and is writable, and a trailing
        // separator is added when missing; for example "/sdcard/Out" gives
        // "/sdcard/Out/JY_<millis>.png".
        if (!TextUtils.isEmpty(saveDirectory) && FileUtils.isFileExists(saveDirectory)) {
            File dir = new File(saveDirectory);
            if (dir.isDirectory() && dir.exists() && dir.canWrite()) {
                directory = saveDirectory;
                if (!directory.endsWith("/")) {
                    directory += File.separator;
                }
            } else {
                // Clearing the field makes the recursive call take the Pictures-dir branch, so it
                // recurses at most once.
                saveDirectory = null;
                return createOutputPath();
            }
        } else {
            directory = FilePathUtils.getPicturesDir();
        }

        return directory + "JY_" + System.currentTimeMillis() + ".png";
    }

    public final void cropImage(String sourcePath) {
        // The overlays are already baked into the saved file, and leaving them would stack them on
        // the cropped image.
        editor.clearAllViews();
        // HTTP sources are parsed as URIs, and local paths become file URIs.
        Uri sourceUri = PictureMimeType.isHttp(sourcePath) ? Uri.parse(sourcePath) : Uri.fromFile(new File(sourcePath));
        Uri destUri = Uri.fromFile(new File(FilePathUtils.generatePicturePath(sourcePath)));
        
        UCrop.Options options = MediaPickerHelper.createCropOptions();

        UCrop crop = UCrop.of(sourceUri, destUri);
        crop.withOptions(options);
        crop.setImageEngine(new MediaPickerHelper.CropImageEngine());
        // The result comes back through onActivityResult under UCrop.REQUEST_CROP.
        crop.start(PhotoEditorActivity.this);
    }

    public final void applyDefaultStyle() {
        shapeBuilder.withShapeSize(14);
        // Uses an opaque colour; applyShapeColor then replaces its alpha with the opacity bar's
        // current progress.
        applyShapeColor(0xffff545a);
        // The brush starts off, so this simulated click makes onBrushClicked turn drawing on.
        binding.brImgiv.performClick();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful crop is handled; a cancelled crop leaves the canvas as it was.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            outputPath = resultUri.getPath();

            // The cropped file replaces the base image, so later edits and saves start from it.
            Glide.with(this).load(outputPath).into(binding.brVin.getSource());
        }
    }

    // ==================== 生命周期 ====================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotoEditorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initData must run first because initView reads targetId. initView must come before
        // initListener, which needs editor and colorAdapter.
        initData();
        initView();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the keyboard listener registered in initView.
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
    }
}
