#!/usr/bin/env perl
# Mends a copy of an AAR's res folder so that Debian's aapt (API 29) compiles it:
#  - <id name="x"/> becomes <item name="x" type="id"/>
#  - <macro> definitions are dropped and each @macro/x is replaced by its value
#  - android: attributes in a styleable lose their format, and a repeated <attr> is dropped
#  - a layout's @id/x becomes @+id/x (forward references)
#  - a fraction <dimen> (30%) becomes <item type="dimen" format="fraction">
#  - android:lStar, an API 31 attribute, is removed
use strict;
use warnings;
use File::Find;

my $res = shift or die "usage: fix-aar-res.pl RES";
my (%macro, @files);
find({ no_chdir => 1, wanted => sub { push @files, $_ if -f $_ && /\.xml$/ } }, $res);

sub slurp { local $/; open(my $f, '<', $_[0]) or die "$_[0]: $!"; my $s = <$f>; close $f; $s }
sub spit { open(my $f, '>', $_[0]) or die "$_[0]: $!"; print $f $_[1]; close $f }

for my $file (grep { m{/values[^/]*/} } @files) {
    my $s = slurp($file);
    while ($s =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { $macro{$1} = $2 }
}

for my $file (@files) {
    my $s = slurp($file);
    my $old = $s;
    if ($file =~ m{/values[^/]*/}) {
        $s =~ s{<id\s+name="([^"]+)"\s*/>}{<item name="$1" type="id"/>}g;
        $s =~ s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item name="$1" type="id"/>}g;
        $s =~ s{\s*<macro\s+name="[^"]+"\s*>.*?</macro>}{}gs;
        $s =~ s{<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+%p?)\s*</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g;
        $s =~ s{(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)}{$1 . styleable($2) . $3}gse;
        $s =~ s{\s*<item\s+name="android:lStar"[^>]*>[^<]*</item>}{}g;
        $s =~ s{\s*<attr\s+name="android:lStar"[^>]*/>}{}g;
    } else {
        $s =~ s{\s+android:lStar="[^"]*"}{}g;
    }
    if ($file =~ m{/layout[^/]*/}) {
        $s =~ s{"\@id/}{"\@+id/}g;
    }
    $s =~ s{\@macro/([\w.]+)}{exists $macro{$1} ? $macro{$1} : "\@macro/$1"}ge;
    spit($file, $s) if $s ne $old;
}

sub styleable {
    my ($body) = @_;
    my %seen;
    $body =~ s{(\s*)(<attr\b([^>]*?)(/>|>.*?</attr>))}{
        my ($ws, $attr, $head) = ($1, $2, $3);
        my ($name) = $head =~ /name="([^"]+)"/;
        if ($seen{$name}++) { '' }
        else {
            $attr =~ s{\s+format="[^"]*"}{} if $name =~ /^android:/;
            $ws . $attr;
        }
    }gse;
    return $body;
}
