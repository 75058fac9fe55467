package sudoku.puzzle.free.game.brain;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "killer.sudoku.free.brain.puzzle";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 24111368;
  public static final String VERSION_NAME = "3.6.0";
}
