package unnamed;

public final class UserFeedback {

  @Override
  public final String toString() {
    return "UserFeedback{eventId=null, name='null', email='null', comments='null'}";
  }
}
