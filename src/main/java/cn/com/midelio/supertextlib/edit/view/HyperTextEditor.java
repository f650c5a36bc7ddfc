/*
 * Keeps all content as children of one vertical LinearLayout inside the ScrollView, where
 * paragraphs are DeletableEditText views and images are ImageBlock frames; the layout starts with
 * a paragraph, and insertImage follows each image with a new one. The field lastFocusEdit, updated
 * by the focus listener and by every split or join, marks where the next image goes. Backspace at
 * a paragraph's start reaches onBackspaceAtStart, which either hands an image to removeImage or
 * merges two paragraphs with joinEdits. updateImageUrl, isContentEmpty and buildEditData all work
 * by walking the layout's children in order.
 */
package cn.com.midelio.supertextlib.edit.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.midelio.supertextlib.edit.inter.ImageLoader;
import cn.com.midelio.supertextlib.edit.inter.ImageUploader;
import cn.com.midelio.supertextlib.edit.inter.OnHyperEditListener;
import cn.com.midelio.supertextlib.edit.manager.HyperManager;
import cn.com.midelio.supertextlib.edit.model.HyperEditData;
import cn.com.midelio.supertextlib.edit.wrapper.DeleteInputConnection;

import java.util.ArrayList;
import java.util.List;

/**
 * Article editor: a column of text paragraphs and images. Inserting an image splits the focused
 * paragraph at the cursor; removing an image joins the paragraphs around it. Each inserted image
 * is loaded through HyperManager's ImageLoader and uploaded through the ImageUploader, with a
 * progress view over it until the uploader hides that view.
 */
public class HyperTextEditor extends ScrollView {

    private static final int DEFAULT_IMAGE_HEIGHT_DP = 200;
    /**
     * Given in raw pixels, unlike the image height, which the constructor converts from dp.
     */
    private static final int IMAGE_BOTTOM_MARGIN = 10;

    /**
     * One image of the editor with its close button and upload progress view.
     */
    private static class ImageBlock extends FrameLayout {
        final HyperImageView imageView;

        ImageBlock(Context context, HyperImageView imageView) {
            super(context);
            this.imageView = imageView;
        }
    }

    private LinearLayout allLayout;
    /**
     * Paragraph the next insertImage splits; it is never null, because the constructor seeds it
     * with the first paragraph.
     */
    private DeletableEditText lastFocusEdit;
    private ImageUploader imageUploader;
    private OnHyperEditListener hyperListener;
    /**
     * DEFAULT_IMAGE_HEIGHT_DP converted for the current display, for example 600 pixels at a
     * density of 3.0.
     */
    private int defaultImageHeight;

    /**
     * Shared by every paragraph, so the cast holds. It acts only on a gain of focus, so losing
     * focus leaves lastFocusEdit on the paragraph last focused.
     */
    private final OnFocusChangeListener focusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                lastFocusEdit = (DeletableEditText) v;
            }
        }
    };

    public HyperTextEditor(Context context) {
        this(context, null);
    }

    public HyperTextEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HyperTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultImageHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_IMAGE_HEIGHT_DP, getResources().getDisplayMetrics());
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        lastFocusEdit = createEditText();
        allLayout.addView(lastFocusEdit, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Every paragraph is built here, so each one shares the focus listener and sends backspace to
     * onBackspaceAtStart; a paragraph made any other way would not be tracked and could not remove
     * the image above it.
     */
    private DeletableEditText createEditText() {
        final DeletableEditText editText = new DeletableEditText(getContext());
        editText.setBackground(null);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setOnFocusChangeListener(focusListener);
        editText.setBackSpaceListener(new DeleteInputConnection.BackspaceListener() {
            @Override
            public boolean onBackspace() {
                return onBackspaceAtStart(editText);
            }
        });
        return editText;
    }

    /**
     * Backspace with the cursor at the very start of a paragraph removes what is before it: the
     * image (asking the listener first, if there is one) or the line break to the paragraph above.
     */
    private boolean onBackspaceAtStart(DeletableEditText editText) {
        // Only an empty selection at offset 0 counts. With a selection, or with the cursor
        // anywhere else, returning false lets the key delete text as usual.
        if (editText.getSelectionStart() != 0 || editText.getSelectionEnd() != 0) {
            return false;
        }
        int index = allLayout.indexOfChild(editText);
        if (index <= 0) {
            return false;
        }
        View previous = allLayout.getChildAt(index - 1);
        if (previous instanceof ImageBlock) {
            // With a listener, the image stays in place and the key is still consumed; the
            // listener decides and calls removeImage itself.
            if (hyperListener != null) {
                hyperListener.onImageCloseClick(previous);
            } else {
                removeImage(previous);
            }
            return true;
        }
        if (previous instanceof DeletableEditText) {
            joinEdits((DeletableEditText) previous, editText);
            return true;
        }
        return false;
    }

    /**
     * Moves the text of second to the end of first and removes second.
     */
    private void joinEdits(DeletableEditText first, DeletableEditText second) {
        // joinAt is read before appending, so the cursor lands at the seam: "Hello" joined with
        // "World" puts the cursor at 5.
        int joinAt = first.length();
        first.getText().append(second.getText());
        allLayout.removeView(second);
        first.requestFocus();
        first.setSelection(joinAt);
        lastFocusEdit = first;
    }

    /**
     * Stacks the image, then the progress view, then the close button at the top end, so later
     * children draw on top. It starts loading and uploading and returns without waiting for
     * either.
     */
    private ImageBlock createImageBlock(final String imagePath) {
        Context context = getContext();
        HyperImageView imageView = new HyperImageView(context);
        // updateImageUrl matches upload results against this local path, and removeImage reports
        // it to onImageDeleted.
        imageView.setAbsolutePath(imagePath);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        final ImageBlock block = new ImageBlock(context, imageView);

        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, defaultImageHeight);
        imageParams.bottomMargin = IMAGE_BOTTOM_MARGIN;
        block.addView(imageView, imageParams);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hyperListener != null) {
                    hyperListener.onImageClick(v, imagePath);
                }
            }
        });

        TextView progressView = new TextView(context);
        progressView.setText("上传中...");
        progressView.setTextColor(Color.WHITE);
        progressView.setGravity(Gravity.CENTER);
        progressView.setBackgroundColor(0x80000000);
        // Fills the whole block, covering the image but staying below the close button, which is
        // added after it.
        block.addView(progressView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        ImageView closeView = new ImageView(context);
        closeView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hyperListener != null) {
                    hyperListener.onImageCloseClick(block);
                }
            }
        });
        block.addView(closeView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));

        // With no loader set, the image view stays empty, but the block is still added and
        // uploaded.
        ImageLoader loader = HyperManager.getInstance().getImageLoader();
        if (loader != null) {
            loader.loadImage(imagePath, imageView, defaultImageHeight);
        }
        // The uploader receives the progress view and must hide it. Without an uploader it is
        // hidden at once and the image never gets a URL, so buildEditData reports its local path.
        if (imageUploader != null) {
            imageUploader.uploadImage(imagePath, progressView);
        } else {
            progressView.setVisibility(GONE);
        }
        return block;
    }

    public EditText getLastFocusEdit() {
        return lastFocusEdit;
    }

    public void setImageUploader(ImageUploader imageUploader) {
        this.imageUploader = imageUploader;
    }

    public void setOnHyperListener(OnHyperEditListener listener) {
        this.hyperListener = listener;
    }

    /**
     * Inserts the image at the cursor of the focused paragraph. The text after the cursor moves to
     * a new paragraph below the image, which takes the focus.
     */
    public void insertImage(String imagePath) {
        Editable text = lastFocusEdit.getText();
        int cursor = lastFocusEdit.getSelectionStart();
        // getSelectionStart gives -1 when there is no selection; the image then goes after all of
        // the text.
        if (cursor < 0) {
            cursor = text.length();
        }
        // Only the start of a selection is used: in "abcdef" with 2..4 selected, "ab" stays above
        // the image and "cdef" moves below it.
        CharSequence after = text.subSequence(cursor, text.length());
        text.delete(cursor, text.length());

        int index = allLayout.indexOfChild(lastFocusEdit);
        allLayout.addView(createImageBlock(imagePath), index + 1,
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        DeletableEditText next = createEditText();
        next.setText(after);
        allLayout.addView(next, index + 2, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Focus moves to the start of the new paragraph. A second insert right away therefore
        // takes all of its text along and leaves an empty paragraph between the two images.
        next.requestFocus();
        next.setSelection(0);
        lastFocusEdit = next;
    }

    /**
     * Records the server address and file name of the image inserted from localPath.
     */
    public void updateImageUrl(String url, String fileName, String localPath) {
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            if (child instanceof ImageBlock) {
                HyperImageView imageView = ((ImageBlock) child).imageView;
                if (localPath != null && localPath.equals(imageView.getAbsolutePath())) {
                    imageView.setImageUrl(url);
                    imageView.setFileName(fileName);
                    imageView.setUploadSuccess(true);
                }
            }
        }
    }

    /**
     * Removes an image block (as passed to onImageCloseClick) and joins the paragraphs around it.
     */
    public void removeImage(View view) {
        if (!(view instanceof ImageBlock)) {
            return;
        }
        int index = allLayout.indexOfChild(view);
        if (index < 0) {
            return;
        }
        allLayout.removeView(view);
        if (hyperListener != null) {
            hyperListener.onImageDeleted(((ImageBlock) view).imageView.getAbsolutePath());
        }
        if (index > 0 && index < allLayout.getChildCount()) {
            View before = allLayout.getChildAt(index - 1);
            View after = allLayout.getChildAt(index);
            if (before instanceof DeletableEditText && after instanceof DeletableEditText) {
                joinEdits((DeletableEditText) before, (DeletableEditText) after);
            }
        }
    }

    /**
     * True when there is no image and no paragraph holds text.
     */
    public boolean isContentEmpty() {
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            if (child instanceof ImageBlock) {
                return false;
            }
            if (child instanceof EditText && ((EditText) child).length() > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * The content block by block, top to bottom.
     */
    public List<HyperEditData> buildEditData() {
        List<HyperEditData> list = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            HyperEditData data = new HyperEditData();
            if (child instanceof EditText) {
                data.setType(HyperEditData.TYPE_TEXT);
                data.setInputStr(((EditText) child).getText().toString());
            } else if (child instanceof ImageBlock) {
                HyperImageView imageView = ((ImageBlock) child).imageView;
                data.setType(HyperEditData.TYPE_IMAGE);
                data.setImagePath(imageView.getImageUrl() != null ? imageView.getImageUrl() : imageView.getAbsolutePath());
                data.setImageName(imageView.getFileName());
            } else {
                continue;
            }
            list.add(data);
        }
        return list;
    }
}
