package com.fn.sdk.library;

/**
 * How ChannelManager runs a strategy: its id and how many channels are asked at once.
 */
public class StrategyParams {
    private int strategyIdentifier;
    private int parallelNumber;

    public int getStrategyIdentifier() {
        return strategyIdentifier;
    }

    public void setStrategyIdentifier(int strategyIdentifier) {
        this.strategyIdentifier = strategyIdentifier;
    }

    public int getParallelNumber() {
        return parallelNumber;
    }

    public void setParallelNumber(int parallelNumber) {
        this.parallelNumber = parallelNumber;
    }
}
