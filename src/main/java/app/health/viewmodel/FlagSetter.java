/*
 * A `Runnable` that marks one step flag of a `HomeViewModel` as done. It uses `setValue`, so it
 * must run on the main thread. Index 0 sets step four, 1 sets step two and 2 sets step five.
 */
package app.health.viewmodel;

/**
 * Sets one of the owner's step flags to true; the index selects which one.
 */
public final class FlagSetter implements Runnable {
    public final int index;
    public final HomeViewModel owner;

    public FlagSetter(HomeViewModel homeViewModel, int i) {
        this.index = i;
        this.owner = homeViewModel;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                this.owner.stepFourLive.setValue(Boolean.TRUE);
                return;
            case 1:
                this.owner.stepTwoLive.setValue(Boolean.TRUE);
                return;
            case 2:
                this.owner.stepFiveLive.setValue(Boolean.TRUE);
                return;
            // Any other index, including a negative one, sets step seven.
            default:
                this.owner.stepSevenLive.setValue(Boolean.TRUE);
                return;
        }
    }
}
