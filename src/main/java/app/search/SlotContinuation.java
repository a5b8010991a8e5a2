package app.search;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import model2.Event;

/** The saved state of one of SearchEngine's load calls while it waits (the compiler's suspend frame). */
public abstract class SlotContinuation<L> extends ContinuationImpl {
    public Object result;
    public int label;
    public SearchEngine engine;
    public FragmentActivity fragment;
    public ViewGroup group;
    public L listener;
    public Lifecycle lifecycle;
    public Iterator iterator;
    public Event item;

    public SlotContinuation(SearchEngine engine, Continuation completion) {
        super(completion);
        this.engine = engine;
    }

    /** Marks the frame as resumed with the given result. */
    public final void resume(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
    }
}
