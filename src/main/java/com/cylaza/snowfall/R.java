package com.cylaza.snowfall;

public final class R {
  private R() {}

  public static final class attr {
    public static final int snowflakeAlphaMax = 0x7f040241;
    public static final int snowflakeAlphaMin = 0x7f040242;
    public static final int snowflakeAngleMax = 0x7f040243;
    public static final int snowflakeImage = 0x7f040244;
    public static final int snowflakeSizeMax = 0x7f040245;
    public static final int snowflakeSizeMin = 0x7f040246;
    public static final int snowflakeSpeedMax = 0x7f040247;
    public static final int snowflakeSpeedMin = 0x7f040248;
    public static final int snowflakesAlreadyFalling = 0x7f040249;
    public static final int snowflakesFadingEnabled = 0x7f04024a;
    public static final int snowflakesNum = 0x7f04024b;

    private attr() {}
  }

  public static final class string {
    public static final int app_name = 0x7f0f0035;

    private string() {}
  }

  public static final class styleable {
    public static final int SnowfallView_snowflakeAlphaMax = 0;
    public static final int SnowfallView_snowflakeAlphaMin = 1;
    public static final int SnowfallView_snowflakeAngleMax = 2;
    public static final int SnowfallView_snowflakeImage = 3;
    public static final int SnowfallView_snowflakeSizeMax = 4;
    public static final int SnowfallView_snowflakeSizeMin = 5;
    public static final int SnowfallView_snowflakeSpeedMax = 6;
    public static final int SnowfallView_snowflakeSpeedMin = 7;
    public static final int SnowfallView_snowflakesAlreadyFalling = 8;
    public static final int SnowfallView_snowflakesFadingEnabled = 9;
    public static final int SnowfallView_snowflakesNum = 10;
    public static final int[] SnowfallView = {
      0x7f040241, 0x7f040242, 0x7f040243, 0x7f040244, 0x7f040245, 0x7f040246,
      0x7f040247, 0x7f040248, 0x7f040249, 0x7f04024a, 0x7f04024b
    };

    private styleable() {}
  }
}
