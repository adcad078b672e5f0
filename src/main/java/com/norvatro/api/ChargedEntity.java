package com.norvatro.api;

public interface ChargedEntity {
    boolean chargedMobs_1_21_4$isCharged();
}
