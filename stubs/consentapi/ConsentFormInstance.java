package consentapi;

/** Stand-in for the UMP SDK's ConsentForm: a loaded form that can be shown once. */
public interface ConsentFormInstance {
}
