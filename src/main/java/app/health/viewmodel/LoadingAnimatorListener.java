/*
 * Mirrors an animation's lifetime into the launch model's loading LiveData, setting it true when
 * the animation starts and false when it ends.
 */
package app.health.viewmodel;

import android.animation.Animator;

public final class LoadingAnimatorListener implements Animator.AnimatorListener {
    public final LaunchViewModel viewModel;

    /**
     * Cancel needs no handling here because Animator.cancel() also delivers onAnimationEnd, which
     * clears the flag.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        this.viewModel.loading.setValue(Boolean.TRUE);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.viewModel.loading.setValue(Boolean.FALSE);
    }

    public LoadingAnimatorListener(LaunchViewModel launchViewModel) {
        this.viewModel = launchViewModel;
    }
}
