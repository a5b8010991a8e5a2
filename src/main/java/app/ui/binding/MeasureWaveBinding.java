/*
 * Abstract data-binding holder for a measurement screen. It keeps final references to a camera
 * PreviewView, a wave view, two SVGA animation views, three text views, an image view and a
 * container layout, plus a ProgressModel field. The constructor passes the root view to
 * ViewDataBinding with a local field count of 4, then assigns each view argument to a field by
 * position.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.health.app.obvalin.libs.aide.view.HealthMateWaveView;
import com.opensource.svgaplayer.SVGAImageView;

import app.health.viewmodel.ProgressModel;

public abstract class MeasureWaveBinding extends ViewDataBinding
{

    @NonNull
    public final PreviewView cameraPreview;
    @NonNull
    public final LinearLayout emptyContainer;
    @NonNull
    public final HealthMateWaveView waveView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView valueView;
    /**
     * Not set by the constructor, so it stays null until code assigns it.
     */
    public ProgressModel mProgressHolder;
    @NonNull
    public final SVGAImageView animationView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final SVGAImageView badgeAnimation;

    public MeasureWaveBinding(Object namespace, View next, LinearLayout container, HealthMateWaveView emptyStateContainer, AppCompatImageView waterLevelView, PreviewView animationImage, SVGAImageView badgeImage, SVGAImageView badge, AppCompatTextView startButton, AppCompatTextView endButton, AppCompatTextView value) {
        super(namespace, next, 4);
        this.emptyContainer = container;
        this.waveView = emptyStateContainer;
        this.iconView = waterLevelView;
        // Parameters are matched by position, not by name: the fourth view argument is the
        // PreviewView stored here.
        this.cameraPreview = animationImage;
        this.animationView = badgeImage;
        this.badgeAnimation = badge;
        this.titleView = startButton;
        this.subtitleView = endButton;
        this.valueView = value;
    }

}
