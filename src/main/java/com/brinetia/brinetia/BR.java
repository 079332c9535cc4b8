package com.brinetia.brinetia;

/**
 * Ids of the data binding variables and observable properties, as the data binding compiler
 * generates them for the app's layouts (the same names and order as DataBinderMapperImpl's
 * variable names, then the other bound properties).
 */
public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int backButtonVisibility = 2;

  public static final int categoryImage = 3;

  public static final int categoryText = 4;

  public static final int categoryVisibility = 5;

  public static final int clearButtonVisibility = 6;

  public static final int countrySelection = 7;

  public static final int empty = 8;

  public static final int emptyText = 9;

  public static final int loader = 10;

  public static final int phoneInputButtonEnabled = 11;

  public static final int phoneInputText = 12;

  public static final int phoneViewModel = 13;

  public static final int remainingAttemptsText = 14;

  public static final int resendClickable = 15;

  public static final int resendColor = 16;

  public static final int resendText = 17;

  public static final int searchGamesViewModel = 18;

  public static final int searchText = 19;

  public static final int searchVisibility = 20;

  public static final int verificationSubtitleText = 21;

  public static final int verifyCodeClickable = 22;

  public static final int activity = 23;

  public static final int ageCheckboxVisibility = 24;

  public static final int consentHeaderText = 25;

  public static final int continueButtonEnabled = 26;

  public static final int faceViewModel = 27;

  public static final int signupViewModel = 28;

  public static final int viewModel = 29;
}
