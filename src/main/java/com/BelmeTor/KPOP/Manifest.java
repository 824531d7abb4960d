package com.BelmeTor.KPOP;

/**
 * 取得清單檔中之常數及權限設定。
 */
public final class Manifest {
  /**
   * 取得權限設定字串。
   */
  public static final class permission {
    /** 權限字串。*/
    public static final String C2D_MESSAGE = "com.BelmeTor.KPOP.permission.C2D_MESSAGE";
  }
}
