package com.yalantis.ucrop.view;

/**
 * Stand-in for two more of the crop library's callback types, which are not served under these
 * names: types only.
 */
public final class BQwLHDFTwRQepvuyGnhpFNlrXePHUD {

    private BQwLHDFTwRQepvuyGnhpFNlrXePHUD() {
    }

    public interface ylfKihIlNdfgQorZGfoYmonexwe_2 {
    }

    public interface kMRzNemAwMB_2 {
    }
}
