/*
 * Builds a list of TextPresenter rows for the heart-rate measure types named in a string-array
 * resource, counting each type's records with one suspending call at a time, and holds the list
 * state for that screen. The constructor reads count from a cached value whose default is the
 * default measure type id. It also prepares the message live data, the item list and a ListHelper
 * bound to this model. loadItems is a resumable loop: before each countRecords call it stores its
 * loop variables in a MeasureSummaryContinuation, and on resumption it restores them and carries
 * on with the next type.
 */
package app.health.viewmodel;
import com.health.app.obvalin.R;
import sync.UserDataSyncManager;
import app.health.member.HeartRateMember;
import measure.MeasureType;
import app.base.Navigator;
import core.CachedValue;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import common.AppContext;
import app.health.type.TextPresenter;
import app.model.DetailItem;
import androidx.paging.PagingData;
import kotlinx.coroutines.flow.Flow;
import strings.StringDecoder;
import app.util.AppUtilsKt;
import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.reflect.KProperty;

public final class ResourceListViewModel extends Navigator {
   /**
    * Holds the single property reference that backs the delegated cached-value property.
    */
   public static final KProperty<Object>[] $$delegatedProperties;
   public int count;
   public final CachedValue resourceCount$delegate = CachedValue.create(AppContext.AppContextHolder, StringDecoder.decode(""), MeasureType.DEFAULT.id);
   public Flow<PagingData<DetailItem>> flow;
   public MutableLiveData<String> messageLiveData;
   public ArrayList items;
   public ListHelper adapter;

   static {
      KProperty[] properties = new KProperty[1];
      MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(ResourceListViewModel.class, StringDecoder.decode(""), StringDecoder.decode(""), 0);
      properties[0] = reference;
      $$delegatedProperties = properties;
   }

   public ResourceListViewModel() {
      KProperty<Object> property = $$delegatedProperties[0];
      // count is a snapshot of the cached value taken at construction.
      this.count = ((Number) this.resourceCount$delegate.get()).intValue();
      this.messageLiveData = new MutableLiveData<>();
      this.items = new ArrayList<>();
      this.adapter = new ListHelper(this);
   }

   public static final Object loadItems(ResourceListViewModel vm, int currentPosition, Continuation cont) {
      ResourceListViewModel owner = vm;
      MeasureSummaryContinuation continuation;
      reuse: {
         // A MeasureSummaryContinuation is reused only when its sign bit is set. That bit is
         // cleared before reuse; otherwise a new continuation wrapping cont is created.
         if (cont instanceof MeasureSummaryContinuation) {
            continuation = (MeasureSummaryContinuation) cont;
            int flags = continuation.flags;
            if ((flags & 0x80000000) != 0) {
               continuation.flags = flags - Integer.MIN_VALUE;
               break reuse;
            }
         }
         continuation = new MeasureSummaryContinuation(vm, cont);
      }

      Object result = continuation.result;
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int state = continuation.flags;
      int index;
      int total;
      int position;
      int nextIndex;
      String name;
      String[] labels;
      String[] keys;
      // State 1 means a countRecords call has completed, so every loop variable, including the
      // selected position, is restored from the continuation.
      if (state != 0) {
         if (state != 1) {
            throw new IllegalStateException(StringDecoder.decode(""));
         }
         index = continuation.index;
         total = continuation.total;
         position = continuation.position;
         nextIndex = continuation.nextIndex;
         currentPosition = continuation.step;
         name = continuation.cursor;
         labels = continuation.labels;
         keys = continuation.keys;
         owner = continuation.owner;
         ResultKt.throwOnFailure(result);
      } else {
         ResultKt.throwOnFailure(result);
         // Items are cleared only on a fresh call, so a resumed run keeps appending to the rows it
         // has already added.
         if (!vm.items.isEmpty()) {
            vm.items.clear();
         }

         labels = AppContext.getContext().getResources().getStringArray(R.array.hr_measure_types);
         total = labels.length;
         position = 0;
         index = 0;
         keys = labels;
         // An empty string array returns at once and leaves the list empty.
         if (position >= total) {
            return Unit.INSTANCE;
         }
         name = labels[position];
         nextIndex = index + 1;
         HeartRateMember manager = UserDataSyncManager.Companion.getInstance().heartRate;
         continuation.owner = owner;
         continuation.keys = keys;
         continuation.labels = labels;
         continuation.cursor = name;
         continuation.step = currentPosition;
         continuation.nextIndex = nextIndex;
         continuation.position = position;
         continuation.total = total;
         continuation.index = index;
         continuation.flags = 1;
         // The row index is passed to countRecords as its type argument.
         result = manager.countRecords(index, continuation);
         if (result == suspended) {
            return suspended;
         }
      }

      while (true) {
         int recordCount = ((Number) result).intValue();
         // The last entry is placed at the front of the list.
         if (index == keys.length - 1) {
            // With three labels and currentPosition 1: row 0 is appended, row 1 is appended as
            // selected, and row 2, the last, is inserted at index 0, giving rows 2, 0, 1.
            if (index == currentPosition) {
               owner.items.add(0, new TextPresenter(name, index, recordCount, true));
            } else {
               owner.items.add(0, new TextPresenter(name, index, recordCount, false));
            }
         } else if (index == currentPosition) {
            owner.items.add(new TextPresenter(name, index, recordCount, true));
         } else {
            owner.items.add(new TextPresenter(name, index, recordCount, false));
         }

         position++;
         if (position >= total) {
            break;
         }
         name = labels[position];
         // nextIndex runs one ahead of index. The next type is counted with nextIndex, and after
         // the call returns, index and nextIndex both advance by one.
         int following = nextIndex + 1;
         HeartRateMember manager = UserDataSyncManager.Companion.getInstance().heartRate;
         continuation.owner = owner;
         continuation.keys = keys;
         continuation.labels = labels;
         continuation.cursor = name;
         continuation.step = currentPosition;
         continuation.nextIndex = following;
         continuation.position = position;
         continuation.total = total;
         continuation.index = nextIndex;
         continuation.flags = 1;
         result = manager.countRecords(nextIndex, continuation);
         if (result == suspended) {
            return suspended;
         }
         // This advance happens here only when countRecords returns without suspending; after a
         // suspension, the restored fields already hold the advanced values.
         index = nextIndex;
         nextIndex = following;
      }

      return Unit.INSTANCE;
   }
}
