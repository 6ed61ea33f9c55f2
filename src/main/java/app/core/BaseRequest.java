/*
 * Abstract request base that adds nothing to what it inherits from CollectionUtils.
 */
package app.core;

public abstract class BaseRequest extends CollectionUtils{

}
