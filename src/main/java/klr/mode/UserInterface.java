/*
 * Contract for a user object that exposes a token and an id, plus a boolean initlogin step.
 */
package klr.mode;

public interface UserInterface {

	public String getToken();

	public String getId();


	public boolean initlogin();
}
