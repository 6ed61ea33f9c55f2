package app.core

/**
 * How the account dialog signs in: with the e-mail address and a password ([PASSWORD]), or with
 * the e-mail address and the 6-digit code the service mailed ([CODE]). AccountApi sends each to its
 * own login endpoint.
 */
enum class LoginMethod {
    PASSWORD,
    CODE,
}
