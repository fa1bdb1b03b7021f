/*
 * Runs a message-send call against a client. It serializes the producer's message into a byte
 * array of exactly the serialized size and stores that array on the producer. It then passes the
 * producer and a SendCallback to the client result cast to RemoteResultCallback. If serialization
 * throws a RuntimeException, the call ends with a failed Status of code 10 and returns, and the
 * failed result for any status is that Status itself.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class MessageSendCall extends com.google.android.gms.common.api.internal.a {
   private final MessageProducer messageProducer;

   public MessageSendCall(MessageProducer messageProducer, com.google.android.gms.common.api.c apiClient) {
      super(MessageApi.API, apiClient);
      this.messageProducer = messageProducer;
   }

   @Override
   public final Result3 createFailedResult(Status status) {
      return status;
   }

   @Override
   public final void doExecute(com.google.android.gms.common.api.a.b anyClient) throws RemoteException {
      com.google.android.gms.common.internal.a client = (MessageClient)anyClient;
      SendCallback callback = new SendCallback(this);

      try {
         // Serialize the message into the producer's byte buffer.
         MessageProducer messageProducer = this.messageProducer;
         // A null producer throws NullPointerException here, inside the try block, so it ends as
         // the failed result too.
         messageProducer.getClass();
         SerializableMessage message = messageProducer.message;
         int size = message.getSerializedSize();
         byte[] bytes = new byte[size];
         // Fills the array from offset 0 up to size, which exactly matches the serialized length.
         SerializableMessage.writeTo(message, bytes, 0, size);
         messageProducer.bytes = bytes;
      } catch (RuntimeException e) {
         this.setFailedResult(new Status(10, "MessageProducer"));
         return;
      }

      // Reached only after the bytes are set on the producer, which is then passed on with the
      // callback.
      RemoteResultCallback remote = (RemoteResultCallback)client.h();
      remote.onResult(callback, this.messageProducer);
   }
}
