package ads.mediation.client;

public final class AdRequestOptions extends LiteMessage<AdRequestOptions, AdRequestOptions.Builder>
        implements MessageView {
  public static final AdRequestOptions DEFAULT_INSTANCE;
  public int bitField0;
  public int width;
  public int height;
  public int depth;
  public static volatile MessageParser<AdRequestOptions> parser;

  @Override
  public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
    switch (MethodSwitchMap.indices[methodToInvoke - 1]) {
      case 1:
        return new AdRequestOptions();
      case 2:
        return new AdRequestOptions.Builder(null);
      case 3:
        return new MessageSchemaInfo(
                DEFAULT_INSTANCE,
                "",
                new Object[]{"", "", "", ""});
      case 4:
        return DEFAULT_INSTANCE;
      case 5:
        MessageParser<AdRequestOptions> localParser = parser;
        if (localParser == null) {
          synchronized(AdRequestOptions.class) {
            localParser = parser;
            if (localParser == null) {
              localParser = new LiteMessage.DefaultInstanceParser<>(DEFAULT_INSTANCE);
              parser = localParser;
            }
          }
        }

        return localParser;
      case 6:
        return (byte) 1;
      case 7:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  static {
    DEFAULT_INSTANCE = new AdRequestOptions();
    LiteMessage.defaultInstances.put(AdRequestOptions.class, DEFAULT_INSTANCE);
  }

  public static final class Builder extends LiteMessage.BaseBuilder<AdRequestOptions, AdRequestOptions.Builder>
          implements MessageView {
    // The parameter only selects this constructor; callers pass null.
    public Builder(MethodSwitchMap unused) {
      super(AdRequestOptions.DEFAULT_INSTANCE);
    }

    public final AdRequestOptions.Builder setWidth(int value) {
      if (this.isBuilt) {
        this.copyOnWrite();
        this.isBuilt = false;
      }

      AdRequestOptions options = this.instance;
      options.bitField0 |= 1;
      options.width = value;
      return this;
    }

    public final AdRequestOptions.Builder setHeight(int value) {
      if (this.isBuilt) {
        this.copyOnWrite();
        this.isBuilt = false;
      }

      AdRequestOptions options = this.instance;
      options.bitField0 |= 2;
      options.height = value;
      return this;
    }

    public final AdRequestOptions.Builder setDepth(int value) {
      if (this.isBuilt) {
        this.copyOnWrite();
        this.isBuilt = false;
      }

      AdRequestOptions options = this.instance;
      options.bitField0 |= 4;
      options.depth = value;
      return this;
    }
  }
}
