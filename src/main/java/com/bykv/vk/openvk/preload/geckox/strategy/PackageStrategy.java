package com.bykv.vk.openvk.preload.geckox.strategy;

/** The caller's listener of an update, which the check, the clean and the step listeners are handed. */
public interface PackageStrategy {
}
