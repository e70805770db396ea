package playgames;

/** Stand-in for the Play Games SDK's sign-in result. */
public final class SignInResult {
    public final boolean isSuccess;

    public SignInResult(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
