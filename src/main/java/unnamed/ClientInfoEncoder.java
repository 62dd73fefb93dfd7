/*
 * Writes a client-info object into a field-adding context as two named fields. It uses one shared
 * encoder instance and two fixed field keys.
 */
package unnamed;

import java.io.IOException;

public final class ClientInfoEncoder implements BiConsumer {
  public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();

  public static final FieldDescriptor CLIENT_TYPE_KEY = FieldDescriptor.of("clientType");
  public static final FieldDescriptor ANDROID_CLIENT_INFO_KEY =
      FieldDescriptor.of("androidClientInfo");

  @Override
  public final void encode(Object obj, Object ctx) throws IOException {
    ClientInfo clientInfo = (ClientInfo) obj;
    FieldValueAdder objectEncoderContext = (FieldValueAdder) ctx;
    // Throws ClassCastException before anything is added if the ClientInfo is not a
    // ClientInfoData.
    ClientInfoData clientInfoData = (ClientInfoData) clientInfo;
    // The client type written is always this same constant, whatever the input holds.
    objectEncoderContext.add(CLIENT_TYPE_KEY, ClientType.ANDROID_FIREBASE);
    objectEncoderContext.add(ANDROID_CLIENT_INFO_KEY, clientInfoData.androidClientInfo);
  }
}
