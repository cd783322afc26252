/*
 * Carries a server reply as an immutable protobuf message: a numeric code and error message, an
 * ordered list of Strategy records, a uid, a list of AdSlot entries and two unsigned counts, a
 * maximum concurrent operation count and a single-channel timeout. ProtoAdapter_StrategyResponse
 * decodes by filling a fresh Builder tag by tag, passing each tag-3 and tag-5 record to
 * Strategy.ADAPTER and AdSlot.ADAPTER, then calls build(). Encoding writes the fields in tag
 * order, each list element as its own tagged record, followed by the raw bytes of any tags the
 * decoder did not recognise. redact() reaches into both lists through their element adapters.
 */
package com.sigmob.sdk.common.models.ssp.pb;

import android.os.Parcelable;

import com.sigmob.sdk.common.models.sigdsp.pb.AdSlot;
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
import java.util.List;

public final class StrategyResponse extends com.sigmob.wire.AndroidMessage<StrategyResponse, StrategyResponse.Builder> {
  /**
   * Must stay declared before CREATOR, since static fields initialise in textual order and CREATOR
   * reads ADAPTER.
   */
  public static final ProtoAdapter<StrategyResponse> ADAPTER = new ProtoAdapter_StrategyResponse();

  private static final long serialVersionUID = 0L;

  public static final Parcelable.Creator<StrategyResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Builder starts from these defaults, so tags missing from the input decode as 0 or "" while the
   * two lists start empty.
   */
  public static final Integer DEFAULT_CODE = 0;

  public static final String DEFAULT_ERROR_MESSAGE = "";

  public static final String DEFAULT_UID = "";

  public static final Integer DEFAULT_MAX_CONCURRENT_OPERATION_COUNT = 0;

  public static final Integer DEFAULT_SINGLE_CHANNEL_TIMEOUT = 0;

  /**
   * The uint32 fields here are held in signed Integers, so a wire value above 2147483647 reads
   * back as negative.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer code;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error_message;

  /**
   * Repeated field: the wire holds zero or more separate tag-3 records, and their order is kept in
   * the list.
   */
  @WireField(
      tag = 3,
      adapter = "com.sigmob.sdk.base.models.ssp.pb.Strategy#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Strategy> strategy;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String uid;

  @WireField(
      tag = 5,
      adapter = "com.sigmob.sdk.common.models.sigdsp.pb.AdSlot#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<AdSlot> slots;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer max_concurrent_operation_count;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer single_channel_timeout;

  public StrategyResponse(Integer code, String error_message, List<Strategy> strategy, String uid,
      List<AdSlot> slots, Integer max_concurrent_operation_count, Integer single_channel_timeout) {
    this(code, error_message, strategy, uid, slots, max_concurrent_operation_count, single_channel_timeout, ByteString.EMPTY);
  }

  public StrategyResponse(Integer code, String error_message, List<Strategy> strategy, String uid,
      List<AdSlot> slots, Integer max_concurrent_operation_count, Integer single_channel_timeout,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.code = code;
    this.error_message = error_message;
    // Only the two list fields go through Internal.immutableCopyOf; the scalar fields are stored
    // as given.
    this.strategy = Internal.immutableCopyOf("strategy", strategy);
    this.uid = uid;
    this.slots = Internal.immutableCopyOf("slots", slots);
    this.max_concurrent_operation_count = max_concurrent_operation_count;
    this.single_channel_timeout = single_channel_timeout;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StrategyResponse)) return false;
    StrategyResponse o = (StrategyResponse) other;
    // Lists are compared with List.equals, so order matters: strategies [A, B] and [B, A] make two
    // responses unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(code, o.code)
        && Internal.equals(error_message, o.error_message)
        && strategy.equals(o.strategy)
        && Internal.equals(uid, o.uid)
        && slots.equals(o.slots)
        && Internal.equals(max_concurrent_operation_count, o.max_concurrent_operation_count)
        && Internal.equals(single_channel_timeout, o.single_channel_timeout);
  }

  @Override
  public int hashCode() {
    // The cached hashCode field uses 0 to mean not yet computed; fields are folded in declaration
    // order as result * 37 + fieldHash, with 0 for a null scalar.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (code != null ? code.hashCode() : 0);
      result = result * 37 + (error_message != null ? error_message.hashCode() : 0);
      result = result * 37 + strategy.hashCode();
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + slots.hashCode();
      result = result * 37 + (max_concurrent_operation_count != null ? max_concurrent_operation_count.hashCode() : 0);
      result = result * 37 + (single_channel_timeout != null ? single_channel_timeout.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.code = code;
    builder.error_message = error_message;
    // Lists are copied into the builder through Internal.copyOf, while scalars and unknown fields
    // carry over unchanged.
    builder.strategy = Internal.copyOf("strategy", strategy);
    builder.uid = uid;
    builder.slots = Internal.copyOf("slots", slots);
    builder.max_concurrent_operation_count = max_concurrent_operation_count;
    builder.single_channel_timeout = single_channel_timeout;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (code != null) builder.append(", code=").append(code);
    if (error_message != null) builder.append(", error_message=").append(error_message);
    if (!strategy.isEmpty()) builder.append(", strategy=").append(strategy);
    if (uid != null) builder.append(", uid=").append(uid);
    if (!slots.isEmpty()) builder.append(", slots=").append(slots);
    if (max_concurrent_operation_count != null) builder.append(", max_concurrent_operation_count=").append(max_concurrent_operation_count);
    if (single_channel_timeout != null) builder.append(", single_channel_timeout=").append(single_channel_timeout);
    // Null scalars and empty lists are skipped, but empty strings are printed; a default Builder's
    // build() gives "StrategyResponse{code=0, error_message=, uid=,
    // max_concurrent_operation_count=0, single_channel_timeout=0}".
    return builder.replace(0, 2, "StrategyResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<StrategyResponse, Builder> {
    public Integer code;

    public String error_message;

    public List<Strategy> strategy;

    public String uid;

    public List<AdSlot> slots;

    public Integer max_concurrent_operation_count;

    public Integer single_channel_timeout;

    public Builder() {
      code = DEFAULT_CODE;
      error_message = DEFAULT_ERROR_MESSAGE;
      uid = DEFAULT_UID;
      max_concurrent_operation_count = DEFAULT_MAX_CONCURRENT_OPERATION_COUNT;
      single_channel_timeout = DEFAULT_SINGLE_CHANNEL_TIMEOUT;
      // The lists begin mutable and empty because decode() appends to them directly instead of
      // going through the setters.
      strategy = Internal.newMutableList();
      slots = Internal.newMutableList();
    }

    public Builder code(Integer code) {
      this.code = code;
      return this;
    }

    public Builder error_message(String error_message) {
      this.error_message = error_message;
      return this;
    }

    /**
     * Replaces the whole list with the caller's object rather than appending; later changes to
     * that list before build() reach the message.
     */
    public Builder strategy(List<Strategy> strategy) {
      Internal.checkElementsNotNull(strategy);
      this.strategy = strategy;
      return this;
    }

    public Builder uid(String uid) {
      this.uid = uid;
      return this;
    }

    public Builder slots(List<AdSlot> slots) {
      Internal.checkElementsNotNull(slots);
      this.slots = slots;
      return this;
    }

    public Builder max_concurrent_operation_count(Integer max_concurrent_operation_count) {
      this.max_concurrent_operation_count = max_concurrent_operation_count;
      return this;
    }

    public Builder single_channel_timeout(Integer single_channel_timeout) {
      this.single_channel_timeout = single_channel_timeout;
      return this;
    }

    @Override
    public StrategyResponse build() {
      // The unknown fields collected during decode are passed along so a re-encode writes them
      // back.
      return new StrategyResponse(code, error_message, strategy, uid, slots, max_concurrent_operation_count, single_channel_timeout, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_StrategyResponse extends ProtoAdapter<StrategyResponse> {
    public ProtoAdapter_StrategyResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, StrategyResponse.class);
    }

    @Override
    public int encodedSize(StrategyResponse value) {
      // The repeated adapters sum the size of each element as its own tagged record, so an empty
      // list adds 0 bytes; the total must match what encode() writes.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.code)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.error_message)
          + Strategy.ADAPTER.asRepeated().encodedSizeWithTag(3, value.strategy)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.uid)
          + AdSlot.ADAPTER.asRepeated().encodedSizeWithTag(5, value.slots)
          + ProtoAdapter.UINT32.encodedSizeWithTag(6, value.max_concurrent_operation_count)
          + ProtoAdapter.UINT32.encodedSizeWithTag(7, value.single_channel_timeout)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StrategyResponse value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.code);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error_message);
      // Each Strategy is written as a separate length-delimited tag-3 record, in list order.
      Strategy.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.strategy);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.uid);
      AdSlot.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.slots);
      ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.max_concurrent_operation_count);
      ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.single_channel_timeout);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StrategyResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 once the bytes bounded by beginMessage() are used up;
      // endMessage(token) then closes this nesting level.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.error_message(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-3 record appends one decoded Strategy, so three such records in the input
          // give a list of three in wire order.
          case 3: builder.strategy.add(Strategy.ADAPTER.decode(reader)); break;
          case 4: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.slots.add(AdSlot.ADAPTER.decode(reader)); break;
          case 6: builder.max_concurrent_operation_count(ProtoAdapter.UINT32.decode(reader)); break;
          case 7: builder.single_channel_timeout(ProtoAdapter.UINT32.decode(reader)); break;
          // Tags outside 1 to 7 are read with the raw adapter for their wire encoding and kept, so
          // encode() can write them back unchanged.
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
    public StrategyResponse redact(StrategyResponse value) {
      Builder builder = value.newBuilder();
      // Each list element is replaced by its adapter's redacted form; for Strategy that only drops
      // its unknown fields.
      Internal.redactElements(builder.strategy, Strategy.ADAPTER);
      Internal.redactElements(builder.slots, AdSlot.ADAPTER);
      // Unknown fields are dropped last, after the nested elements have been redacted.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
