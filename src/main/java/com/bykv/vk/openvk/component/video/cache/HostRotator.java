/*
 * Hands out host items in attempt order for a set number of rounds. Hosts not recorded in either
 * static set come first, then those recorded as fallback, then those recorded as preferred. The
 * sets are static, so addToPreferred and addToFallback on an item change the order for every
 * rotator built afterwards, not for the current one. Callers loop on hasNext and next, and each
 * returned item carries its zero-based attempt number in sequence.
 */
package com.bykv.vk.openvk.component.video.cache;

import strings.StringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Class which rotates host items rounds times
 */
public class HostRotator {
    private static final Set<String> preferredHosts = new HashSet<>();
    private static final Set<String> fallbackHosts = new HashSet<>();
    private final ArrayList<HostItem> items;
    private final int rounds;
    private final int size;
    /**
     * Completed rounds; iteration ends once this reaches rounds.
     */
    private int round;
    /**
     * Position of the last item returned in the current round; -1 means the next call starts again
     * at the first item.
     */
    private int index = -1;

    public HostRotator(List<String> hosts) {
        if (hosts.isEmpty()) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        size = hosts.size();
        items = new ArrayList<>(size);

        ArrayList<HostItem> preferredItems = null;
        ArrayList<HostItem> fallbackItems = null;
        // Known hosts are moved to the end of the list
        for (String url : hosts) {
            HostItem item = new HostItem(url);
            if (preferredHosts.contains(url)) {
                if (preferredItems == null) {
                    preferredItems = new ArrayList<>();
                }
                preferredItems.add(item);
            }
            else if (fallbackHosts.contains(url)) {
                if (fallbackItems == null) {
                    fallbackItems = new ArrayList<>();
                }
                fallbackItems.add(item);
            }
            else {
                items.add(item);
            }
        }

        if (fallbackItems != null) {
            items.addAll(fallbackItems);
        }
        if (preferredItems != null) {
            items.addAll(preferredItems);
        }

        // A positive configured retry count overrides the default round count below.
        Integer itemRounds = CacheConfig.loadRetries;
        if (itemRounds != null && itemRounds > 0) {
            rounds = itemRounds;
        }
        else {
            // One round for several hosts, two rounds for a single host
            rounds = size >= 2 ? 1 : 2;
        }
    }

    /**
     * Single-host rotator with exactly one round, ignoring the configured retries and the static
     * host sets.
     */
    public HostRotator(String host) {
        items = new ArrayList<>(1);
        items.add(new HostItem(host));
        size = 1;
        rounds = 1;
    }

    public HostItem next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }

        int current = index + 1;
        // On the last item the round ends: index resets and round advances, so hasNext turns false
        // as soon as the final round's last item is handed out.
        if (current >= size - 1) {
            // Start the next round after the last item
            index = -1;
            round++;
        }
        else {
            index = current;
        }

        HostItem item = items.get(current);
        // Last time attempt sequence.
        item.sequence = round * size + index;

        return item;
    }

    public boolean hasNext() {
        return round < rounds;
    }

    public class HostItem {
        public final String url;
        public int sequence;

        public HostItem(String url) {
            this.url = url;
        }

        public void addToPreferred() {
            getPreferredHosts().add(url);
        }

        public void addToFallback() {
            getFallbackHosts().add(url);
        }

        @Override
        public String toString() {
            return url;
        }
    }

    public static Set getPreferredHosts() {
        return preferredHosts;
    }

    public static Set getFallbackHosts() {
        return fallbackHosts;
    }
}
