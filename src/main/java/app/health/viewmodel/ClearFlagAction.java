/*
 * A no-argument callback that posts false to the owning HeartStatusModel's isConnected live data
 * each time it is invoked, then returns Unit.
 */
package app.health.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearFlagAction extends Lambda implements Function0 {
   public final HeartStatusModel owner;

   @Override
   public final Object invoke() {
      this.owner.isConnected.setValue(false);
      return Unit.INSTANCE;
   }

   public ClearFlagAction(HeartStatusModel owner) {
      super(0);
      this.owner = owner;
   }
}
