/*
 * Constant ids that name bindable variables and properties, which binding code passes to
 * setVariable and notifyPropertyChanged. _all, at 0, is the data binding id that stands for every
 * property at once.
 */
package net.intellectsoft.experian;

/**
 * The data binding ids of the names the app's code uses, with the values its binding classes
 * already check for them (the binding classes keep their literal numbers).
 */
public class BR {
    public static final int _all = 0;
    public static final int animated = 3;
    public static final int bandingMode = 8;
    public static final int enabled = 11;
    public static final int buttonTitle = 12;
    public static final int currentIndex = 26;
    public static final int score = 71;
    public static final int scoreBandText = 72;
    public static final int scoreText = 75;
    public static final int scoreUnknown = 76;
    public static final int showWhatAffectsMyScoreLink = 87;
    public static final int tabs = 89;
}
