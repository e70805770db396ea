package consentapi;

/** Stand-in for the UMP SDK's ConsentInformation: the consent state of this app on the device. */
public interface ConsentInfo {
}
