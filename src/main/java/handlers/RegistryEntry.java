package handlers;

import androidx.fragment.app.FragmentActivity;

import app.ads.AdFragmentSlot;
import app.ads.BannerAdSlot;
import app.ads.StreamSession;
import app.ads.ValidatedSession;

import callbacks.AdListener;
import callbacks.StreamListener;
import callbacks.ValidatedListener;
import callbacks.ViewAdListener;

import model2.Event;

/** One ad network: makes the session of each ad form for a placement, or null for a form it lacks. */
public interface RegistryEntry {
    AdFragmentSlot createFragmentSlot(FragmentActivity activity, Event placement, AdListener listener);

    BannerAdSlot createBannerSlot(FragmentActivity activity, Event placement, ViewAdListener listener);

    StreamSession createStreamSession(FragmentActivity activity, Event placement, StreamListener listener);

    ValidatedSession createValidatedSession(FragmentActivity activity, Event placement, ValidatedListener listener);
}
