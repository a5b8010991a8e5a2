package app.health.viewmodel;

public final class FlagPoster implements Runnable {
   public final int action;
   public final HomeViewModel owner;

   @Override
   public final void run() {
      switch (action) {
         case 0:
            owner.stepOneLive.Sa9dK(true);
            break;
         case 1:
            owner.stepThreeLive.Sa9dK(true);
            break;
         case 2:
            owner.stepSixLive.Sa9dK(true);
            break;
         default:
            owner.stepEightLive.Sa9dK(true);
            break;
      }
   }

   public FlagPoster(HomeViewModel owner, int action) {
      this.action = action;
      this.owner = owner;
   }
}
