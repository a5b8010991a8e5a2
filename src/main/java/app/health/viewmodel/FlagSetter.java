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
                HomeViewModel homeViewModel = this.owner;
                homeViewModel.stepFourLive.setValue(Boolean.TRUE);
                return;
            case 1:
                HomeViewModel homeViewModel2 = this.owner;
                homeViewModel2.stepTwoLive.setValue(Boolean.TRUE);
                return;
            case 2:
                HomeViewModel homeViewModel3 = this.owner;
                homeViewModel3.stepFiveLive.setValue(Boolean.TRUE);
                return;
            default:
                HomeViewModel homeViewModel4 = this.owner;
                homeViewModel4.stepSevenLive.setValue(Boolean.TRUE);
                return;
        }
    }
}
