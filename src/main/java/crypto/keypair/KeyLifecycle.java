package crypto.keypair;

/**
 * The interface itself fixes no order among these calls.
 */
public interface KeyLifecycle {

         void initialize();

         void start();

         void stop();

         void pause();

         void resume();

         void reset();

         void release();

}
