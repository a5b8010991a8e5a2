/*
 * A Runnable that sets one of four HomeViewModel live-data flags to true, chosen by the action
 * code fixed at construction.
 */
package app.health.viewmodel;

public final class FlagPoster implements Runnable {
   public final int action;
   public final HomeViewModel owner;

   @Override
   public final void run() {
      switch (action) {
         case 0:
            owner.stepOneLive.setValue(true);
            break;
         case 1:
            owner.stepThreeLive.setValue(true);
            break;
         case 2:
            owner.stepSixLive.setValue(true);
            break;
         // Any action other than 0, 1 or 2, including a negative one, sets stepEightLive.
         default:
            owner.stepEightLive.setValue(true);
            break;
      }
   }

   public FlagPoster(HomeViewModel owner, int action) {
      this.action = action;
      this.owner = owner;
   }
}
