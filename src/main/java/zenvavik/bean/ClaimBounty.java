/*
 * Carries a single bounty id, set either through the one-argument constructor or through the
 * setter after the no-argument one.
 */
package zenvavik.bean;

public class ClaimBounty {
    private Long bountyId;

    public ClaimBounty() {
    }

    public Long getBountyId() {
        return bountyId;
    }

    public void setBountyId(Long bountyId) {
        this.bountyId = bountyId;
    }

    public ClaimBounty(Long bountyId) {

        this.bountyId = bountyId;
    }
}
