/*
 * Holds one strategy record as an immutable protobuf message with a name, a string-to-string
 * options map, an adapter string, a channel id and an unsigned expiry value, and converts it to
 * and from the wire format. The nested Builder collects field values, and build() passes them with
 * any kept unknown fields to the full constructor. ProtoAdapter_Strategy decodes by filling a
 * fresh Builder tag by tag, and encodes the fields in tag order followed by the raw bytes of tags
 * it did not recognise. The same ADAPTER instance backs Parcelable support through CREATOR.
 */
package com.sigmob.sdk.common.models.ssp.pb;

import android.os.Parcelable;

import com.sigmob.wire.AndroidMessage;
import com.sigmob.wire.FieldEncoding;
import com.sigmob.wire.Message;
import com.sigmob.wire.ProtoAdapter;
import com.sigmob.wire.ProtoReader;
import com.sigmob.wire.ProtoWriter;
import com.sigmob.wire.WireField;
import com.sigmob.wire.internal.Internal;
import com.sigmob.wire.okio.ByteString;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class Strategy extends com.sigmob.wire.AndroidMessage<Strategy, Strategy.Builder> {
  /**
   * Static fields initialise in textual order, so this must stay above CREATOR, which reads
   * ADAPTER when it is built.
   */
  public static final ProtoAdapter<Strategy> ADAPTER = new ProtoAdapter_Strategy();

  private static final long serialVersionUID = 0L;

  public static final Parcelable.Creator<Strategy> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * These defaults seed every new Builder, so a decoded message that lacks a tag gets "" or 0 for
   * it rather than null; the public constructors still accept null.
   */
  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_ADAPTER = "";

  public static final String DEFAULT_CHANNEL_ID = "";

  public static final Integer DEFAULT_EXPIRED_TIME = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 2,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final Map<String, String> options;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String adapter;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String channel_id;

  /**
   * The uint32 value is held in a signed Integer, so a wire value above 2147483647 reads back as a
   * negative number.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer expired_time;

  public Strategy(String name, Map<String, String> options, String adapter, String channel_id,
      Integer expired_time) {
    this(name, options, adapter, channel_id, expired_time, ByteString.EMPTY);
  }

  public Strategy(String name, Map<String, String> options, String adapter, String channel_id,
      Integer expired_time, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.options = Internal.immutableCopyOf("options", options);
    this.adapter = adapter;
    this.channel_id = channel_id;
    this.expired_time = expired_time;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Strategy)) return false;
    Strategy o = (Strategy) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(name, o.name)
        && options.equals(o.options)
        && Internal.equals(adapter, o.adapter)
        && Internal.equals(channel_id, o.channel_id)
        && Internal.equals(expired_time, o.expired_time);
  }

  @Override
  public int hashCode() {
    // hashCode is a cached field inherited from Message, where 0 means not yet computed; a message
    // whose real hash is 0 just recomputes it on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + options.hashCode();
      result = result * 37 + (adapter != null ? adapter.hashCode() : 0);
      result = result * 37 + (channel_id != null ? channel_id.hashCode() : 0);
      result = result * 37 + (expired_time != null ? expired_time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Every field and the unknown fields are carried over, so calling build() on an untouched
    // builder gives a message equal to this one.
    builder.name = name;
    builder.options = Internal.copyOf("options", options);
    builder.adapter = adapter;
    builder.channel_id = channel_id;
    builder.expired_time = expired_time;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(name);
    if (!options.isEmpty()) builder.append(", options=").append(options);
    if (adapter != null) builder.append(", adapter=").append(adapter);
    if (channel_id != null) builder.append(", channel_id=").append(channel_id);
    if (expired_time != null) builder.append(", expired_time=").append(expired_time);
    // Each present field adds a ", key=value" piece and the leading ", " is then swapped for the
    // prefix; name="a" and expired_time=5 with the rest null and no options gives
    // "Strategy{name=a, expired_time=5}", and nothing set gives "Strategy{}".
    return builder.replace(0, 2, "Strategy{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Strategy, Builder> {
    public String name;

    public Map<String, String> options;

    public String adapter;

    public String channel_id;

    public Integer expired_time;

    public Builder() {
      name = DEFAULT_NAME;
      options = new HashMap<>();
      adapter = DEFAULT_ADAPTER;
      channel_id = DEFAULT_CHANNEL_ID;
      expired_time = DEFAULT_EXPIRED_TIME;
      options = Internal.newMutableMap();
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * The given map is stored by reference, not copied here, so changes to it before build() still
     * reach the message.
     */
    public Builder options(Map<String, String> options) {
      Internal.checkElementsNotNull(options);
      this.options = options;
      return this;
    }

    public Builder adapter(String adapter) {
      this.adapter = adapter;
      return this;
    }

    public Builder channel_id(String channel_id) {
      this.channel_id = channel_id;
      return this;
    }

    public Builder expired_time(Integer expired_time) {
      this.expired_time = expired_time;
      return this;
    }

    @Override
    public Strategy build() {
      // buildUnknownFields() gathers what decode() added through addUnknownField, so tags this
      // class does not know survive a decode and re-encode.
      return new Strategy(name, options, adapter, channel_id, expired_time, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Strategy extends ProtoAdapter<Strategy> {
    /**
     * Map adapter for tag 2; on the wire each map entry is its own tagged key/value record.
     */
    private final ProtoAdapter<Map<String, String>> options = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

    public ProtoAdapter_Strategy() {
      super(FieldEncoding.LENGTH_DELIMITED, Strategy.class);
    }

    @Override
    public int encodedSize(Strategy value) {
      // Must match, byte for byte, what encode() writes, so both use the same tags and adapters
      // and both add the unknown-field bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + this.options.encodedSizeWithTag(2, value.options)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.adapter)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.channel_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(5, value.expired_time)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Strategy value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      this.options.encodeWithTag(writer, 2, value.options);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.adapter);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.channel_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.expired_time);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    @SuppressWarnings("unchecked")
    public Strategy decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // beginMessage() bounds the reader to this message's length and nextTag() returns -1 at that
      // end; endMessage(token) then closes the same nesting level.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A scalar tag seen twice simply overwrites the builder field, so the last value wins.
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-2 record decodes to a small map merged with putAll, so entries accumulate and
          // a repeated key keeps its last value.
          case 2: builder.options.putAll(this.options.decode(reader)); break;
          case 3: builder.adapter(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.channel_id(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.expired_time(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Strategy redact(Strategy value) {
      // No field is treated as sensitive here, so redaction only drops the unknown fields and
      // keeps every known value.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
