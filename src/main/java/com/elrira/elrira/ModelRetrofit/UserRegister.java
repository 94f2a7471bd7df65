package com.elrira.elrira.ModelRetrofit;

/**
 * The user/profile endpoint answers with the login reply, so updates read it the same way.
 */
public class UserRegister extends ResponseLogin {
    public UserRegister() {
        super(null);
    }
}
