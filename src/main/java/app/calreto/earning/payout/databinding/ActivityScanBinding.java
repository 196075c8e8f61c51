/*
 * Binds the activity_scan layout to typed references for 14 descendant views, three of them custom
 * classes from the app's own packages. inflate creates the tree detached and looks each id up in
 * constructor order. It stops at the first null and throws a NullPointerException naming that id.
 * Otherwise it returns a binding whose fields hold every view and whose getRoot() is the
 * RelativeLayout root.
 */
package app.calreto.earning.payout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.calreto.earning.payout.R;
import app.calreto.earning.payout.customviews.RecyclerViewPager;
import app.calreto.earning.payout.scanner.CameraSourcePreview;
import app.calreto.earning.payout.scanner.GraphicOverlay;

/**
 * cameraPreview, graphicOverlay and sliderPager are the app's scanner preview, its overlay and the slider
 * pager (packages scanner and customviews).
 */
public final class ActivityScanBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout cameraPermissionLayout;

    @NonNull
    public final CameraSourcePreview cameraPreview;

    @NonNull
    public final RelativeLayout clickableLayout;

    /**
     * The view created at this id must be an AppCompatButton or a subclass; any other Button type
     * fails the cast in inflate.
     */
    @NonNull
    public final AppCompatButton compatActionButton;

    /**
     * AppCompatImageButton extends ImageButton, so iconButton would also accept one, while
     * compatIconButton is stricter and rejects a plain ImageButton.
     */
    @NonNull
    public final AppCompatImageButton compatIconButton;

    @NonNull
    public final GraphicOverlay graphicOverlay;

    @NonNull
    public final ImageButton iconButton;

    /**
     * Typed ImageView, so any ImageView subclass, ImageButton included, satisfies this lookup.
     */
    @NonNull
    public final ImageView imageButton;

    @NonNull
    public final LinearLayout layoutButton;

    @NonNull
    public final ImageView poweredByImage;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerViewPager sliderPager;

    /**
     * Plain View: any widget type is accepted, and only the id's presence is checked.
     */
    @NonNull
    public final View statusBarView;

    /**
     * Typed TextView; a Button also qualifies, since Button extends TextView.
     */
    @NonNull
    public final TextView textButton;

    @NonNull
    public final SeekBar zoomSeekBar;

    /**
     * Assigns fields only, with no null checks. imageButton and poweredByImage are both ImageView,
     * so swapping them in the positional call compiles silently but binds each field to the other
     * view.
     */
    public ActivityScanBinding(@NonNull RelativeLayout rootView, @NonNull CameraSourcePreview cameraPreview,
            @NonNull GraphicOverlay graphicOverlay, @NonNull View statusBarView,
            @NonNull AppCompatImageButton compatIconButton, @NonNull ImageButton iconButton,
            @NonNull LinearLayout layoutButton, @NonNull TextView textButton, @NonNull ImageView imageButton,
            @NonNull RecyclerViewPager sliderPager, @NonNull ImageView poweredByImage, @NonNull SeekBar zoomSeekBar,
            @NonNull RelativeLayout cameraPermissionLayout, @NonNull AppCompatButton compatActionButton,
            @NonNull RelativeLayout clickableLayout) {
        this.rootView = rootView;
        this.cameraPreview = cameraPreview;
        this.graphicOverlay = graphicOverlay;
        this.statusBarView = statusBarView;
        this.compatIconButton = compatIconButton;
        this.iconButton = iconButton;
        this.layoutButton = layoutButton;
        this.textButton = textButton;
        this.imageButton = imageButton;
        this.sliderPager = sliderPager;
        this.poweredByImage = poweredByImage;
        this.zoomSeekBar = zoomSeekBar;
        this.cameraPermissionLayout = cameraPermissionLayout;
        this.compatActionButton = compatActionButton;
        this.clickableLayout = clickableLayout;
    }

    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns the root unattached; the caller must
        // attach getRoot() itself.
        View inflate = layoutInflater.inflate(R.layout.activity_scan, null, false);
        int id;
        // id is reassigned before every lookup, so a break leaves it holding the first missing
        // view's id for the exception message.
        missingId: {
            id = R.id.cameraPreview;
            // Custom view classes are constructed while the layout inflates, so their constructors
            // have already run before this first lookup. A mistyped or absent preview fails here
            // before any other check.
            CameraSourcePreview cameraPreview = ViewBindings.findChildViewById(inflate, id);
            if (cameraPreview == null) break missingId;
            id = R.id.graphicOverlay;
            GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(inflate, id);
            if (graphicOverlay == null) break missingId;
            id = R.id.statusBarView;
            View statusBarView = ViewBindings.findChildViewById(inflate, id);
            if (statusBarView == null) break missingId;
            id = R.id.compatIconButton;
            AppCompatImageButton compatIconButton = ViewBindings.findChildViewById(inflate, id);
            if (compatIconButton == null) break missingId;
            id = R.id.iconButton;
            ImageButton iconButton = ViewBindings.findChildViewById(inflate, id);
            if (iconButton == null) break missingId;
            id = R.id.layoutButton;
            LinearLayout layoutButton = ViewBindings.findChildViewById(inflate, id);
            if (layoutButton == null) break missingId;
            id = R.id.textButton;
            TextView textButton = ViewBindings.findChildViewById(inflate, id);
            if (textButton == null) break missingId;
            id = R.id.imageButton;
            ImageView imageButton = ViewBindings.findChildViewById(inflate, id);
            if (imageButton == null) break missingId;
            id = R.id.sliderPager;
            RecyclerViewPager sliderPager = ViewBindings.findChildViewById(inflate, id);
            if (sliderPager == null) break missingId;
            id = R.id.poweredByImage;
            ImageView poweredByImage = ViewBindings.findChildViewById(inflate, id);
            if (poweredByImage == null) break missingId;
            id = R.id.zoomSeekBar;
            SeekBar zoomSeekBar = ViewBindings.findChildViewById(inflate, id);
            if (zoomSeekBar == null) break missingId;
            id = R.id.cameraPermissionLayout;
            RelativeLayout cameraPermissionLayout = ViewBindings.findChildViewById(inflate, id);
            if (cameraPermissionLayout == null) break missingId;
            id = R.id.compatActionButton;
            AppCompatButton compatActionButton = ViewBindings.findChildViewById(inflate, id);
            if (compatActionButton == null) break missingId;
            id = R.id.clickableLayout;
            RelativeLayout clickableLayout = ViewBindings.findChildViewById(inflate, id);
            if (clickableLayout == null) break missingId;
            // Casting assumes the XML root is a RelativeLayout; any other root type throws
            // ClassCastException at this point.
            return new ActivityScanBinding((RelativeLayout) inflate, cameraPreview, graphicOverlay, statusBarView,
                    compatIconButton, iconButton, layoutButton, textButton, imageButton, sliderPager, poweredByImage,
                    zoomSeekBar, cameraPermissionLayout, compatActionButton, clickableLayout);
        }
        // Only reached after a break, and getResourceName renders the failing id by name rather
        // than as a number.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the inflated root passed to the constructor.
        return this.rootView;
    }
}
