package ptr.header;

/**
 * States of a pull-down header: pulled less than the refresh distance, pulled far enough to
 * refresh on release, refreshing, and the outcome of the last refresh.
 */
public enum LOAD_TYPE {
    READY, CAN_LOAD, LOADING, FAIL, SUCCESS
}
