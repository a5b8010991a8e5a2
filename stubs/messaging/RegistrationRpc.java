// Stand-in for Firebase Messaging's registration RPC (messaging.RegistrationRpc in the code).
package messaging;

public final class RegistrationRpc {
}
