// Stand-in for the DCloud runtime's feature base class, which no registry serves.
package io.dcloud.common.DHInterface;

public class StandardFeature {
}
