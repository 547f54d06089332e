/*
 * Abstract base that leaves onResultReceived for subclasses to implement.
 */
package app.signin;

public abstract class SignInCallbackBase extends SignInCallbacksStub
{
}
