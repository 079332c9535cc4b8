/*
 * Immutable message record built through its Builder, whose defaults are empty strings, zero and
 * the UNKNOWN enum constants. Three enums give each message type, platform and event kind a fixed
 * number through getNumber. Callers never supply ttl, deliveredTime or expiry, so they are always
 * zero.
 */
package unnamed;

public final class MessageRecord {
  public static final int DEFAULT_VALUE = 0;

  public final long sentTimeMillis;
  public final String messageId;
  public final String senderId;
  public final MessageType messageType;
  public final PlatformType platform;

  public final String topic;
  public final String dataPayload;
  public final String notificationBody;

  /**
   * Always 0, because the constructor has no parameter for it.
   */
  public final int ttl;
  /**
   * Like ttl, this is fixed at 0L, and so is expiry.
   */
  public final long deliveredTime;
  public final long expiry;
  public final int priorityLevel;

  public final String analyticsLabel;
  public final EventType eventType;
  public final String campaignId;

  /**
   * The numbers come from the constructor argument, not the ordinal, so reordering the constants
   * leaves getNumber unchanged.
   */
  public enum PlatformType implements NumberProvider {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3),
    ;

    @Override
    public int getNumber() {
      return number_;
    }

    private final int number_;

    private PlatformType(int number_) {
      this.number_ = number_;
    }
  }

  public enum MessageType implements NumberProvider {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3),
    ;

    @Override
    public int getNumber() {
      return number_;
    }

    private final int number_;

    private MessageType(int number_) {
      this.number_ = number_;
    }
  }

  public enum EventType implements NumberProvider {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2),
    ;

    @Override
    public int getNumber() {
      return number_;
    }

    private final int number_;

    private EventType(int number_) {
      this.number_ = number_;
    }
  }

  /**
   * The parameter order differs from the field order, with priorityLevel before analyticsLabel and
   * notificationBody last; since several String parameters sit next to each other, swapped
   * arguments still compile.
   */
  public MessageRecord(
      long sentTimeMillis,
      String  messageId,
      String  senderId,
      MessageType messageType,
      PlatformType   platform,
      String topic,
      String  dataPayload,
      int  priorityLevel,
      String  analyticsLabel,
      EventType eventType,
      String  campaignId,
      String  notificationBody) {
    this.sentTimeMillis =  sentTimeMillis;
    this.messageId =  messageId;
    this.senderId =  senderId;
    this.messageType = messageType;
    this.platform = platform;
    this.topic =  topic;
    this.dataPayload = dataPayload;
    this.priorityLevel = priorityLevel;
    this.ttl =  0;
    this.analyticsLabel =  analyticsLabel;
    this.eventType = eventType;
    this.campaignId =  campaignId;
    this.notificationBody =  notificationBody;

    this.deliveredTime =  0L;
    this.expiry =  0L;
  }

  /**
   * Its public mutable fields are set directly before build(); a fresh Builder yields a record
   * with no null strings or enums.
   */
  public static final class Builder {
    public long sentTimeMillis = 0L;
    public String messageId = "";
    public String senderId = "";
    public MessageType messageType = MessageType.UNKNOWN;
    public PlatformType platform = PlatformType.UNKNOWN_OS;
    public String topic = "";
    public String dataPayload = "";
    public int  priorityLevel = 0;
    public String  analyticsLabel = "";
    public EventType eventType = EventType.UNKNOWN_EVENT;
    public String  campaignId = "";
    public String  notificationBody = "";

    /**
     * Each call creates a new record, so later changes to the Builder's fields leave records
     * already built unchanged.
     */
    public final MessageRecord build() {
      return new MessageRecord(
        sentTimeMillis,
        messageId,
        senderId,
        messageType,
        platform,
        topic,
        dataPayload,
        priorityLevel,
        analyticsLabel,
        eventType,
        campaignId,
        notificationBody
      );
    }
  }

  static {
    // Builds a default record once when the class is loaded; the result is not kept.
    new Builder().build();
  }
}
